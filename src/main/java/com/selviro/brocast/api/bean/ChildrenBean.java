/*
 * Holds one child category's id, title and icon as plain strings; ChildrenBeanDao writes it
 * through the getters and rebuilds it through the three-argument constructor, and Serializable
 * lets the whole object go through Java serialization.
 */
package com.selviro.brocast.api.bean;

import java.io.Serializable;

/**
 * 文章类型的子类型
 */
public class ChildrenBean implements Serializable {

    private String id;
    private String title;
    private String icon;

    public ChildrenBean(String id, String title, String icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    /**
     * Leaves every field null until the setters run, which is the state the DAO's two-argument
     * readEntity fills in.
     */
    public ChildrenBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
