/*
 * Full details of one lesson: presenter profile, several intro texts, timing, sign-up count, room
 * number and viewer flags. Status, play mode and most counts are held as strings, while has_time
 * and the four is_ flags are numeric. Every field has a getter only, so the class never changes
 * these values after construction.
 */
package com.selviro.brocast.api.bean;

/**
 * 课程详情，status：1 未开始，2 直播中，3 已结束；is_dianbo 为 "1" 时是点播
 */
public class LessonDetailInfo {

    private String title;
    private String pic;
    private String avatar;
    private String nickname;
    private String business;
    private String intro;
    private String lesson_intro;
    private String share_intro;
    private String typename;
    /**
     * Held as a String, so checks against the codes "1", "2" and "3" must use equals rather than
     * integer comparison.
     */
    private String status;
    /**
     * A String flag. Compare it with equals("1") instead of parsing it.
     */
    private String is_dianbo;
    private String auth;
    private String auth_text;
    /**
     * begin_time is text, while has_time below is the only numeric time field.
     */
    private String begin_time;
    /**
     * A long that defaults to 0 when unset, which a caller cannot tell apart from a real value of
     * 0.
     */
    private long has_time;
    private String time_length;
    private String sign_up_count;
    private String author_id;
    private String author_phone;
    private String hospital_id;
    /**
     * room_number is a string in the same form that ExtBean and DataBean use for their room_number
     * fields.
     */
    private String room_number;
    private String video_play_type;
    /**
     * The four is_ flags are ints that default to 0 until set.
     */
    private int is_tixing;
    private int is_remind;
    private int is_buy;
    private int is_follow;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBusiness() {
        return business;
    }

    public String getIntro() {
        return intro;
    }

    public String getLesson_intro() {
        return lesson_intro;
    }

    public String getShare_intro() {
        return share_intro;
    }

    public String getTypename() {
        return typename;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_dianbo() {
        return is_dianbo;
    }

    public String getAuth() {
        return auth;
    }

    public String getAuth_text() {
        return auth_text;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public long getHas_time() {
        return has_time;
    }

    public String getTime_length() {
        return time_length;
    }

    public String getSign_up_count() {
        return sign_up_count;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public String getAuthor_phone() {
        return author_phone;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getRoom_number() {
        return room_number;
    }

    public String getVideo_play_type() {
        return video_play_type;
    }

    public int getIs_tixing() {
        return is_tixing;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_follow() {
        return is_follow;
    }
}
