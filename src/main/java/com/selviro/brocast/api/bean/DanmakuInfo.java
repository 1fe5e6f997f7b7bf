/*
 * Text item with a boxed Long id, persisted by DanmakuInfoDao.
 */
package com.selviro.brocast.api.bean;

/**
 * 弹幕
 */
public class DanmakuInfo {

    /**
     * Boxed so it can be null; a null id lets the DAO's insert take a generated key.
     */
    private Long id;
    private String content;

    public DanmakuInfo(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public DanmakuInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
