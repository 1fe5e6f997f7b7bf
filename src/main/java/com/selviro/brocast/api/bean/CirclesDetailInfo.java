/*
 * Read-only snapshot of one post's detail as parsed from a response: author id, avatar and
 * nickname, content, send time, comment count and file list, exposed by getters only so callers
 * cannot change it.
 */
package com.selviro.brocast.api.bean;

import java.util.List;

/**
 * 帖子详情
 */
public class CirclesDetailInfo {

    private String user_id;
    private String avatar;
    private String nickname;
    private String cricle_content;
    private String send_time;
    /**
     * Held as a String, so any count arithmetic must parse it first.
     */
    private String cricle_comment_counts;
    /**
     * Stored as ints, so callers compare numbers rather than test booleans.
     */
    private int is_follow;
    private int is_praise;
    private List<String> cricle_files;

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCricle_content() {
        return cricle_content;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getCricle_comment_counts() {
        return cricle_comment_counts;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public List<String> getCricle_files() {
        return cricle_files;
    }
}
