/*
 * Read-only holder of a user's profile fields. Every field is a String except isfollow, and
 * usersex is kept as text, not as an enum or an int.
 */
package com.selviro.brocast.api.bean;

/**
 * 用户主页资料
 */
public class UserDataInfo {

    private String nickname;
    private String usersex;
    private String avatar_url;
    private String province;
    private String city;
    private String intro;
    private String business;
    /**
     * The only non-string field; it reads 0 when the data lacks it, so compare it as an int.
     */
    private int isfollow;

    public String getNickname() {
        return nickname;
    }

    public String getUsersex() {
        return usersex;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getIntro() {
        return intro;
    }

    public String getBusiness() {
        return business;
    }

    public int getIsfollow() {
        return isfollow;
    }
}
