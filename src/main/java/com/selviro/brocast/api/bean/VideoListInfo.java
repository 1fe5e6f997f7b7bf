/*
 * Read-only holder of one lesson entry in a user's list. All eleven fields are strings, so the
 * zan_times, share_times and mark_times counts and the status values must be parsed before numeric
 * use, and any absent field is null.
 */
package com.selviro.brocast.api.bean;

/**
 * 我的课程列表项
 */
public class VideoListInfo {

    private String lesson_id;
    private String title;
    private String avatar;
    private String cover;
    private String typename;
    private String status;
    private String is_dianbo;
    /**
     * The author's id, separate from lesson_id; use it for the author, not the lesson.
     */
    private String author_id;
    private String zan_times;
    private String share_times;
    private String mark_times;

    public String getLesson_id() {
        return lesson_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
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

    public String getAuthor_id() {
        return author_id;
    }

    public String getZan_times() {
        return zan_times;
    }

    public String getShare_times() {
        return share_times;
    }

    public String getMark_times() {
        return mark_times;
    }
}
