/*
 * Read-only holder of one related-lesson entry; every field is a String and null when absent,
 * including the sign-up count and the status and is_dianbo values.
 */
package com.selviro.brocast.api.bean;

/**
 * 相关课程
 */
public class RelatedLessonInfo {

    private String lesson_id;
    private String title;
    private String nickname;
    private String cover;
    private String sign_up_count;
    /**
     * Stored as text, so compare it as a string, not as an int.
     */
    private String status;
    private String is_dianbo;

    public String getLesson_id() {
        return lesson_id;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCover() {
        return cover;
    }

    public String getSign_up_count() {
        return sign_up_count;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_dianbo() {
        return is_dianbo;
    }
}
