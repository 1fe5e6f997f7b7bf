/*
 * Holds one post label as a mutable bean that NewsTypeInfoDao stores. id is the local Long row
 * key, separate from the label_id String.
 */
package com.selviro.brocast.api.bean;

/**
 * 帖子标签（label_id、label_title，is_follow 为 1 时已关注）
 */
public class NewsTypeInfo {

    /**
     * id is a boxed Long so it can be null before insert. NewsTypeInfoDao then writes the SQLite
     * row id back through setId.
     */
    private Long id;
    private String label_id;
    private String label_title;
    /**
     * is_follow is an int here, not a boolean as in NewsTypesInfo, and it is stored as the raw
     * number.
     */
    private int is_follow;

    public NewsTypeInfo(Long id, String label_id, String label_title, int is_follow) {
        this.id = id;
        this.label_id = label_id;
        this.label_title = label_title;
        this.is_follow = is_follow;
    }

    public NewsTypeInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getLabel_title() {
        return label_title;
    }

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
