/*
 * One navigation button, holding a title, two icon strings, a string type code, a count and a dot
 * flag. The first four fields have getters and setters.
 */
package com.selviro.brocast.api.bean;

/**
 * 首页底部导航按钮，type 为按钮类型编码
 */
public class HomeInfo {

    private String title;
    private String icon;
    private String icon2;
    private String type;
    /**
     * newsCount and showPoint have getters only, so nothing in this class changes them after
     * construction.
     */
    private int newsCount;
    /**
     * Defaults to false, so no dot shows unless a value has been set.
     */
    private boolean showPoint;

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

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public boolean isShowPoint() {
        return showPoint;
    }
}
