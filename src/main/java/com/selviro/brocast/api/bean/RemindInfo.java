/*
 * Holds the reminder time as raw text, null when absent; nothing here parses it.
 */
package com.selviro.brocast.api.bean;

/**
 * 开课提醒
 */
public class RemindInfo {

    private String remind_time;

    public String getRemind_time() {
        return remind_time;
    }
}
