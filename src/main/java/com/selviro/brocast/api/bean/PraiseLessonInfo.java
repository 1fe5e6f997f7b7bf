/*
 * Holds a single int flag for a lesson; left unset, it reads 0, meaning not praised.
 */
package com.selviro.brocast.api.bean;

/**
 * 课程点赞，type 为 1 时已点赞
 */
public class PraiseLessonInfo {

    private int type;

    public int getType() {
        return type;
    }
}
