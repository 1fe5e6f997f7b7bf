/*
 * Three read-only strings for the user's current state: a date, a display name and a code, each
 * null when absent.
 */
package com.selviro.brocast.api.bean;

/**
 * 用户状态（孕期/备孕/辣妈）与日期
 */
public class UserDateInfo {

    private String type_date;
    private String type_name;
    private String type_code;

    public String getType_date() {
        return type_date;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_code() {
        return type_code;
    }
}
