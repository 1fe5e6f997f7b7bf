/*
 * Holds an article's detail as private fields with getters and no setters, so only outside filling
 * such as deserialization sets them. Strings carry the text, the author, the file fields and the
 * sharing data. Five int flags carry the user's state, and cover lists CoverBean paths.
 */
package com.selviro.brocast.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文章详情，file_type：0 文字，1 音频，2 视频
 */
public class NewsDetailInfo {

    private String title;
    private String view;
    private String nickname;
    private String avatar;
    private String uid;
    private String business;
    private String typename;
    private String room_number;
    private String file;
    /**
     * file_type is kept as a String even though its values are numbers, so compare it as text.
     */
    private String file_type;
    private String vid;
    private String video_cover;
    private String share_content;
    private List<CoverBean> cover;
    /**
     * The five is_ flags are ints that read 0 until set, so a missing flag and an explicit 0 look
     * the same.
     */
    private int is_follow;
    private int is_zan;
    private int is_mark;
    private int is_report;
    private int is_award;
    private String award_test;
    private String award_number;

    public String getTitle() {
        return title;
    }

    public String getView() {
        return view;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUid() {
        return uid;
    }

    public String getBusiness() {
        return business;
    }

    public String getTypename() {
        return typename;
    }

    public String getRoom_number() {
        return room_number;
    }

    public String getFile() {
        return file;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getVid() {
        return vid;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String getShare_content() {
        return share_content;
    }

    public List<CoverBean> getCover() {
        return cover;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public int getIs_mark() {
        return is_mark;
    }

    public int getIs_report() {
        return is_report;
    }

    public int getIs_award() {
        return is_award;
    }

    public String getAward_test() {
        return award_test;
    }

    public String getAward_number() {
        return award_number;
    }

    /**
     * Its own CoverBean type, not interchangeable with the ones in NewsInfo and MineCollectsInfo
     * even though all hold one path field.
     */
    public static class CoverBean implements Serializable {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
