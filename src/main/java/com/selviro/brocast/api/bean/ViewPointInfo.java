/*
 * Read-only holder of one article entry in a user's list: ten string fields plus a list of cover
 * images. Counts such as view and zan_times are text, and cover_type and file_type are raw
 * strings. Only CoverBean implements Serializable; the outer class does not, so a single CoverBean
 * can be put in a Bundle as Serializable but a whole entry cannot.
 */
package com.selviro.brocast.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的文章列表项
 */
public class ViewPointInfo {

    private String article_id;
    private String title;
    private String view;
    private String avatar_url;
    private String typename;
    private String cover_type;
    private String file_type;
    private String zan_times;
    private String share_times;
    private String mark_times;
    /**
     * Null when absent; check it before iterating.
     */
    private List<CoverBean> cover;

    public String getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getView() {
        return view;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getTypename() {
        return typename;
    }

    public String getCover_type() {
        return cover_type;
    }

    public String getFile_type() {
        return file_type;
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

    public List<CoverBean> getCover() {
        return cover;
    }

    public static class CoverBean implements Serializable {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
