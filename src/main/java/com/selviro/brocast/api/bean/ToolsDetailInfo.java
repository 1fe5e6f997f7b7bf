/*
 * Describes one tool by id, name, icon, description text and url, all strings. The id, name and
 * icon have setters and can be changed after parsing, while the description and url can only be
 * read.
 */
package com.selviro.brocast.api.bean;

/**
 * 工具
 */
public class ToolsDetailInfo {

    private String tools_id;
    private String tools_name;
    private String tools_icon;
    private String tools_illustrate;
    private String url;

    public String getTools_id() {
        return tools_id;
    }

    public void setTools_id(String tools_id) {
        this.tools_id = tools_id;
    }

    public String getTools_name() {
        return tools_name;
    }

    public void setTools_name(String tools_name) {
        this.tools_name = tools_name;
    }

    public String getTools_icon() {
        return tools_icon;
    }

    public void setTools_icon(String tools_icon) {
        this.tools_icon = tools_icon;
    }

    public String getTools_illustrate() {
        return tools_illustrate;
    }

    public String getUrl() {
        return url;
    }
}
