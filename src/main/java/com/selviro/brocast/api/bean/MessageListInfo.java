/*
 * Holds one message list row as three String fields. They are filled from outside and only read
 * through getters, and is_read has to be compared as text.
 */
package com.selviro.brocast.api.bean;

/**
 * 消息列表项，is_read 为 "1" 时已读
 */
public class MessageListInfo {

    private String message_id;
    private String content;
    private String is_read;

    public String getMessage_id() {
        return message_id;
    }

    public String getContent() {
        return content;
    }

    public String getIs_read() {
        return is_read;
    }
}
