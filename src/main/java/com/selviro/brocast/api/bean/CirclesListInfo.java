/*
 * One entry of a post list as read from a response: ids, author display fields, content, type
 * code, file list, cover image, counters and per-viewer flags, all exposed through getters only.
 */
package com.selviro.brocast.api.bean;

import java.util.List;

/**
 * 帖子列表项，cricle_type：1 文字，2 图片，3 视频
 */
public class CirclesListInfo {

    private String cricle_id;
    private String user_id;
    private String nickname;
    private String avatar;
    private String send_time;
    private String cricle_content;
    /**
     * The type code is a String, so callers must compare it with equals against string values, not
     * with ==.
     */
    private String cricle_type;
    private List<String> cricle_files;
    private String cover_image;
    /**
     * All three counters are strings, so numeric formatting or comparison needs parsing first.
     */
    private String cricle_comment_counts;
    private String cricle_praise_counts;
    private String cricle_view;
    /**
     * cricle_status, is_praise and is_follow are ints, and this class does not interpret their
     * values.
     */
    private int cricle_status;
    private int is_praise;
    private int is_follow;

    public String getCricle_id() {
        return cricle_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getCricle_content() {
        return cricle_content;
    }

    public String getCricle_type() {
        return cricle_type;
    }

    public List<String> getCricle_files() {
        return cricle_files;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCricle_comment_counts() {
        return cricle_comment_counts;
    }

    public String getCricle_praise_counts() {
        return cricle_praise_counts;
    }

    public String getCricle_view() {
        return cricle_view;
    }

    public int getCricle_status() {
        return cricle_status;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public int getIs_follow() {
        return is_follow;
    }
}
