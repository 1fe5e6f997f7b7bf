/*
 * Read-only pair of strings for one carousel slide, each null when absent.
 */
package com.selviro.brocast.api.bean;

/**
 * 轮播图，data_id 为点开的文章 id，pic 为图片地址
 */
public class SliderInfo {

    private String data_id;
    private String pic;

    public String getData_id() {
        return data_id;
    }

    public String getPic() {
        return pic;
    }
}
