/*
 * Wraps the unread count in a single int that stays 0 until set.
 */
package com.selviro.brocast.api.bean;

/**
 * 未读消息数
 */
public class MessageUnReadCountInfo {

    private int count;

    public int getCount() {
        return count;
    }
}
