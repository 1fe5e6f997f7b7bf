/*
 * Pairs an article id with a file type and its type name, all kept as Strings. The accessors only
 * read or assign the private fields and perform no validation.
 */
package com.selviro.brocast.api.bean;

public class ArticleFileTypeInfo {
    private String file_type;
    private String typename;
    private String article_id;
    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }
}
