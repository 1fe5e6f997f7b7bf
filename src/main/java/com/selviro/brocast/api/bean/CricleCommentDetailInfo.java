/*
 * Getter-only view of one comment: author id, avatar, nickname, content, send time, praise count
 * and praise flag.
 */
package com.selviro.brocast.api.bean;

/**
 * 单条评论详情
 */
public class CricleCommentDetailInfo {

    private String user_id;
    private String avatar;
    private String nickname;
    private String comment_content;
    private String send_time;
    /**
     * The praise count is a String and is_praise an int, so counting or toggling needs conversion
     * in the caller.
     */
    private String comment_praise_counts;
    private int is_praise;

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getComment_praise_counts() {
        return comment_praise_counts;
    }

    public int getIs_praise() {
        return is_praise;
    }
}
