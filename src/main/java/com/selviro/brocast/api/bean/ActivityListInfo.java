/*
 * Read-only holder for one activity entry from a response: title, cover image, page link, share
 * text and image, and status. There are no setters, so the fields are filled by whatever parses
 * the response. activity_status is a primitive int, so an absent value reads as 0, the not-started
 * state.
 */
package com.selviro.brocast.api.bean;

/**
 * 活动列表项，activity_status：0 未开始，1 进行中，2 已结束
 */
public class ActivityListInfo {

    private String title;
    private String m_cover_image;
    private String activity_url;
    private String share_url;
    private String share_title;
    private String share_content;
    private String share_image;
    private int activity_status;

    public String getTitle() {
        return title;
    }

    public String getM_cover_image() {
        return m_cover_image;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_image() {
        return share_image;
    }

    public int getActivity_status() {
        return activity_status;
    }
}
