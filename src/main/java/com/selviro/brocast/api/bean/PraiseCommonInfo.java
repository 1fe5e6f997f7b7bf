/*
 * Holds one int flag; if the parsed data never sets it, it reads 0, the not-praised case.
 */
package com.selviro.brocast.api.bean;

/**
 * 帖子/评论点赞，type 为 1 时已点赞
 */
public class PraiseCommonInfo {

    private int type;

    public int getType() {
        return type;
    }
}
