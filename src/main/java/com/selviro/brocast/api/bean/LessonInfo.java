/*
 * One lesson entry in a list: id, title, cover, presenter name and avatar, type name, status, play
 * mode and sign-up count, all strings with getters only.
 */
package com.selviro.brocast.api.bean;

/**
 * 课程列表项
 */
public class LessonInfo {

    private String lesson_id;
    private String title;
    private String cover;
    private String nickname;
    private String avatar;
    private String typename;
    /**
     * status and is_dianbo are strings, as in LessonDetailInfo, so they must be compared with
     * equals.
     */
    private String status;
    private String is_dianbo;
    private String sign_up_count;

    public String getLesson_id() {
        return lesson_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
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

    public String getSign_up_count() {
        return sign_up_count;
    }
}
