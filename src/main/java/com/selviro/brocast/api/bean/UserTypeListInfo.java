/*
 * One selectable user-state option: code, display name and icon address, all read-only strings.
 */
package com.selviro.brocast.api.bean;

/**
 * 用户状态类型
 */
public class UserTypeListInfo {

    private String type_code;
    private String type_name;
    private String type_icon;

    public String getType_code() {
        return type_code;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_icon() {
        return type_icon;
    }
}
