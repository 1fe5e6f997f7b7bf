/*
 * Holds one lesson category as a plain mutable bean. LessonsTypesInfoDao rebuilds it through the
 * four-argument constructor when it reads a row and refills it through the setters when it
 * refreshes one. The getters supply the values that are bound on insert or update.
 */
package com.selviro.brocast.api.bean;

import java.util.List;

/**
 * 课程类型（栏目），id 为服务端的类型 id，children 为子类型（不存库）
 */
public class LessonsTypesInfo {

    private String id;
    private String title;
    private String icon;
    private boolean is_follow;
    private List<ChildrenLessonBean> children;

    /**
     * LessonsTypesInfoDao.readEntity uses this constructor. It does not set children, so an entity
     * read from the table has a null children list until setChildren is called.
     */
    public LessonsTypesInfo(String id, String title, String icon, boolean is_follow) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.is_follow = is_follow;
    }

    public LessonsTypesInfo() {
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

    public boolean getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public List<ChildrenLessonBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenLessonBean> children) {
        this.children = children;
    }
}
