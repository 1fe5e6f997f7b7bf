/*
 * Holds a single int flag for an article; an unset value reads 0, meaning not collected.
 */
package com.selviro.brocast.api.bean;

/**
 * 文章收藏，type 为 1 时已收藏
 */
public class RemarkInfo {

    private int type;

    public int getType() {
        return type;
    }
}
