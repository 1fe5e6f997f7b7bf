/*
 * Holds one live lesson's details as plain fields with getters and setters, and can cross Android
 * component boundaries as a Parcelable. writeToParcel writes all 47 fields in one fixed sequence.
 * The Parcel constructor, which CREATOR calls, reads them back in exactly that sequence, so the
 * two must be edited together. That sequence is not the field declaration order: award_test,
 * award_number and lesson_ppt are declared before author_phone but travel after is_award. The
 * slide list goes last, through writeList and readList.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <b>直播课信息</b>
 */
public class LessonLivewInfo implements Parcelable{

    /**
     * The nine int fields (is_remind, is_buy, has_time, is_tixing, is_join, is_mark, is_zan,
     * is_follow, is_award) default to 0 and travel with writeInt. Every other field except
     * lesson_ppt is a String that defaults to null and travels with writeString.
     */
    private int is_remind;
    private int is_buy;
    private String lesson_id;
    private String title;
    private String avatar;
    //直播课主播的姓名
    private String nickname;
    private String pic;
    private String cover_id;
    private String status;
    private String is_dianbo;
    private String author_id;
    private String hospital_id;
    private String auth_text;
    private String auth;
    //该直播课的状态
    private String lesson_status_text;
    private int has_time;
    private int is_tixing;
    private String buy_auth;
    /**
     * sign_up_count, viewer, price and time_length are held as Strings, so any numeric use needs
     * parsing by the caller, which must also handle null or non-numeric values.
     */
    private String sign_up_count;
    private int is_join;
    private String c_time;
    private String begin_time;
    private String viewer;
    private String price;
    private String time_length;
    //该直播课的简介
    private String lesson_intro;
    private String share_intro;
    private String read_auth;
    private int is_mark;
    private int is_zan;
    private String dianbo_url;
    private String room_number;
    private String vid;
    private String hlsPullUrl;
    private String pushUrl;
    private String httpPullUrl;
    private String rtmpPullUrl;
    private String video_play_type;
    private int is_follow;
    private String award_test;
    private String award_number;
    /**
     * Null on an instance from the no-arg constructor until setLesson_ppt is called; an instance
     * rebuilt from a Parcel always has an ArrayList here.
     */
    private List<LessonPptBean> lesson_ppt;
    //主播的电话
    private String author_phone;
    private  String typename;
    private String business;
    //主播简介
    private String intro;

    private int is_award;


    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCover_id() {
        return cover_id;
    }

    public void setCover_id(String cover_id) {
        this.cover_id = cover_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_dianbo() {
        return is_dianbo;
    }

    public void setIs_dianbo(String is_dianbo) {
        this.is_dianbo = is_dianbo;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getAuth_text() {
        return auth_text;
    }

    public void setAuth_text(String auth_text) {
        this.auth_text = auth_text;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getLesson_status_text() {
        return lesson_status_text;
    }

    public void setLesson_status_text(String lesson_status_text) {
        this.lesson_status_text = lesson_status_text;
    }

    public int getHas_time() {
        return has_time;
    }

    public void setHas_time(int has_time) {
        this.has_time = has_time;
    }

    public int getIs_tixing() {
        return is_tixing;
    }

    public void setIs_tixing(int is_tixing) {
        this.is_tixing = is_tixing;
    }

    public String getBuy_auth() {
        return buy_auth;
    }

    public void setBuy_auth(String buy_auth) {
        this.buy_auth = buy_auth;
    }

    public String getSign_up_count() {
        return sign_up_count;
    }

    public void setSign_up_count(String sign_up_count) {
        this.sign_up_count = sign_up_count;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getViewer() {
        return viewer;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime_length() {
        return time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

    public String getLesson_intro() {
        return lesson_intro;
    }

    public void setLesson_intro(String lesson_intro) {
        this.lesson_intro = lesson_intro;
    }

    public String getShare_intro() {
        return share_intro;
    }

    public void setShare_intro(String share_intro) {
        this.share_intro = share_intro;
    }

    public String getRead_auth() {
        return read_auth;
    }

    public void setRead_auth(String read_auth) {
        this.read_auth = read_auth;
    }

    public int getIs_mark() {
        return is_mark;
    }

    public void setIs_mark(int is_mark) {
        this.is_mark = is_mark;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public String getDianbo_url() {
        return dianbo_url;
    }

    public void setDianbo_url(String dianbo_url) {
        this.dianbo_url = dianbo_url;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getHlsPullUrl() {
        return hlsPullUrl;
    }

    public void setHlsPullUrl(String hlsPullUrl) {
        this.hlsPullUrl = hlsPullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getHttpPullUrl() {
        return httpPullUrl;
    }

    public void setHttpPullUrl(String httpPullUrl) {
        this.httpPullUrl = httpPullUrl;
    }

    public String getRtmpPullUrl() {
        return rtmpPullUrl;
    }

    public void setRtmpPullUrl(String rtmpPullUrl) {
        this.rtmpPullUrl = rtmpPullUrl;
    }

    public String getVideo_play_type() {
        return video_play_type;
    }

    public void setVideo_play_type(String video_play_type) {
        this.video_play_type = video_play_type;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getAuthor_phone() {
        return author_phone;
    }

    public void setAuthor_phone(String author_phone) {
        this.author_phone = author_phone;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_award() {
        return is_award;
    }

    public void setIs_award(int is_award) {
        this.is_award = is_award;
    }

    public String getAward_test() {
        return award_test;
    }

    public void setAward_test(String award_test) {
        this.award_test = award_test;
    }

    public String getAward_number() {
        return award_number;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }


    /**
     * Returns the stored list itself, so a caller that changes it changes this object's slides.
     */
    public List<LessonPptBean> getLesson_ppt() {
        return lesson_ppt;
    }

    /**
     * Keeps the given list reference as it is; later changes the caller makes to that list show
     * through here.
     */
    public void setLesson_ppt(List<LessonPptBean> lesson_ppt) {
        this.lesson_ppt = lesson_ppt;
    }

    // Serializable so that writeList/readList can marshal the slides
    public static class LessonPptBean implements Serializable {

        /**
         * Both fields are plain strings and stay null until set, including on slides that are
         * marshalled through the parcel.
         */
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * Returns 0 because the parcel carries only ints, strings and a list of Serializable slides,
     * with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; each field is written the same way whatever the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_remind);
        dest.writeInt(this.is_buy);
        dest.writeString(this.lesson_id);
        dest.writeString(this.title);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeString(this.pic);
        dest.writeString(this.cover_id);
        dest.writeString(this.status);
        dest.writeString(this.is_dianbo);
        dest.writeString(this.author_id);
        dest.writeString(this.hospital_id);
        dest.writeString(this.auth_text);
        dest.writeString(this.auth);
        dest.writeString(this.lesson_status_text);
        dest.writeInt(this.has_time);
        dest.writeInt(this.is_tixing);
        dest.writeString(this.buy_auth);
        dest.writeString(this.sign_up_count);
        dest.writeInt(this.is_join);
        dest.writeString(this.c_time);
        dest.writeString(this.begin_time);
        dest.writeString(this.viewer);
        dest.writeString(this.price);
        dest.writeString(this.time_length);
        dest.writeString(this.lesson_intro);
        dest.writeString(this.share_intro);
        dest.writeString(this.read_auth);
        dest.writeInt(this.is_mark);
        dest.writeInt(this.is_zan);
        dest.writeString(this.dianbo_url);
        dest.writeString(this.room_number);
        dest.writeString(this.vid);
        dest.writeString(this.hlsPullUrl);
        dest.writeString(this.pushUrl);
        dest.writeString(this.httpPullUrl);
        dest.writeString(this.rtmpPullUrl);
        dest.writeString(this.video_play_type);
        dest.writeInt(this.is_follow);
        dest.writeString(this.author_phone);
        dest.writeString(this.typename);
        dest.writeString(this.business);
        dest.writeString(this.intro);
        dest.writeInt(this.is_award);
        dest.writeString(this.award_test);
        dest.writeString(this.award_number);
        // The list is written after every fixed field, and each LessonPptBean element goes in as a
        // Serializable value.
        dest.writeList(this.lesson_ppt);
    }

    /**
     * Written out because declaring the Parcel constructor removes Java's implicit no-arg
     * constructor; it leaves ints at 0 and references null.
     */
    public LessonLivewInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes. If one side moves a writeInt past a
     * writeString, every later read picks up bytes meant for another field.
     */
    protected LessonLivewInfo(Parcel in) {
        this.is_remind = in.readInt();
        this.is_buy = in.readInt();
        this.lesson_id = in.readString();
        this.title = in.readString();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.pic = in.readString();
        this.cover_id = in.readString();
        this.status = in.readString();
        this.is_dianbo = in.readString();
        this.author_id = in.readString();
        this.hospital_id = in.readString();
        this.auth_text = in.readString();
        this.auth = in.readString();
        this.lesson_status_text = in.readString();
        this.has_time = in.readInt();
        this.is_tixing = in.readInt();
        this.buy_auth = in.readString();
        this.sign_up_count = in.readString();
        this.is_join = in.readInt();
        this.c_time = in.readString();
        this.begin_time = in.readString();
        this.viewer = in.readString();
        this.price = in.readString();
        this.time_length = in.readString();
        this.lesson_intro = in.readString();
        this.share_intro = in.readString();
        this.read_auth = in.readString();
        this.is_mark = in.readInt();
        this.is_zan = in.readInt();
        this.dianbo_url = in.readString();
        this.room_number = in.readString();
        this.vid = in.readString();
        this.hlsPullUrl = in.readString();
        this.pushUrl = in.readString();
        this.httpPullUrl = in.readString();
        this.rtmpPullUrl = in.readString();
        this.video_play_type = in.readString();
        this.is_follow = in.readInt();
        this.author_phone = in.readString();
        this.typename = in.readString();
        this.business = in.readString();
        this.intro = in.readString();
        this.is_award = in.readInt();
        this.award_test = in.readString();
        this.award_number = in.readString();
        // readList adds into a list the caller provides, so the list is created first; a null list
        // written by writeList comes back as an empty list.
        this.lesson_ppt = new ArrayList<LessonPptBean>();
        // The class loader of LessonPptBean is passed so the Serializable slide elements can be
        // rebuilt.
        in.readList(this.lesson_ppt, LessonPptBean.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size with all slots null.
     */
    public static final Parcelable.Creator<LessonLivewInfo> CREATOR = new Parcelable.Creator<LessonLivewInfo>() {
        @Override
        public LessonLivewInfo createFromParcel(Parcel source) {
            return new LessonLivewInfo(source);
        }

        @Override
        public LessonLivewInfo[] newArray(int size) {
            return new LessonLivewInfo[size];
        }
    };
}
