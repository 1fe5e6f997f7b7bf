/*
 * Read-only holder of one related-article entry; every field, the view count included, is a String
 * and null when absent.
 */
package com.selviro.brocast.api.bean;

/**
 * 相关文章
 */
public class RelatedArticleInfo {

    private String article_id;
    private String title;
    /**
     * A count kept as text; parse it before comparing or summing.
     */
    private String view;
    private String nickname;
    private String cover;
    private String file_type;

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

    public String getCover() {
        return cover;
    }

    public String getFile_type() {
        return file_type;
    }
}
