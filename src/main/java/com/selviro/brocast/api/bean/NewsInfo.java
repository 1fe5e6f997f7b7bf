/*
 * Holds one article row for a list, read through getters only. It keeps fewer fields than
 * NewsDetailInfo, with avatar_url where the detail has avatar, plus an article_id.
 */
package com.selviro.brocast.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文章列表项，file_type：0 文字，1 音频，2 视频
 */
public class NewsInfo {

    private String article_id;
    private String title;
    private String view;
    private String nickname;
    private String avatar_url;
    private String typename;
    private String cover_type;
    /**
     * file_type and cover_type are Strings, so compare them as text.
     */
    private String file_type;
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

    public String getNickname() {
        return nickname;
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

    public List<CoverBean> getCover() {
        return cover;
    }

    /**
     * Implements Serializable so a cover can pass through Java serialization. It is a separate
     * type from the CoverBean classes in the other beans.
     */
    public static class CoverBean implements Serializable {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
