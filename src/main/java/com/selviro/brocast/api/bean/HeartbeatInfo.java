/*
 * Holds one int status, readable only and 0 until set.
 */
package com.selviro.brocast.api.bean;

/**
 * 直播心跳，status 为课程状态
 */
public class HeartbeatInfo {

    private int status;

    public int getStatus() {
        return status;
    }
}
