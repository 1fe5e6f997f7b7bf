/*
 * Id and url of an uploaded image, both strings and read-only.
 */
package com.selviro.brocast.api.bean;

/**
 * 上传的图片
 */
public class UploadImage {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
