/*
 * Read-only holder of a push message's extended fields, all strings. message_data is opaque text,
 * and message_type is a String, so any check of the page type must compare text, not ints.
 */
package com.selviro.brocast.api.bean;

/**
 * 推送消息的扩展内容，message_type 为打开的页面类型
 */
public class UMessageExtendsInfo {

    private String message_id;
    private String message_title;
    private String message_content;
    private String message_data;
    private String message_type;

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_title() {
        return message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public String getMessage_data() {
        return message_data;
    }

    public String getMessage_type() {
        return message_type;
    }
}
