/*
 * Holds a single int flag for an article; an unset value reads 0, which means not praised.
 */
package com.selviro.brocast.api.bean;

/**
 * 文章点赞，type 为 1 时已点赞
 */
public class PraiseInfo {

    private int type;

    public int getType() {
        return type;
    }
}
