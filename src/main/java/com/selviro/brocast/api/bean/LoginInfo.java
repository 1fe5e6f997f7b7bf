/*
 * Carries the signed-in user's data as private fields with getters only. There are no setters and
 * no explicit constructor, so only outside code working by reflection, such as a JSON
 * deserializer, can fill them.
 */
package com.selviro.brocast.api.bean;

/**
 * 登录用户信息（登录、匿名登录、获取用户信息都返回它）
 */
public class LoginInfo {

    /**
     * Every field is a String except three: today_is_signin and must_to_complete are ints, and
     * user_date is a UserDateInfo.
     */
    private String token;
    private String user_id;
    private String uuid;
    private String mobile;
    private String nickname;
    private String avatar;
    private String avatar_url;
    private String usersex;
    private String intro;
    private String province;
    private String province_id;
    private String city;
    private String city_id;
    private String business;
    private String user_group;
    private String hospital_id;
    private String money_count;
    /**
     * These two are ints rather than Strings, so they read 0, not null, until set.
     */
    private int today_is_signin;
    private int must_to_complete;
    private String isfinish;
    /**
     * is_anonymous is a String, not a boolean, so compare its text instead of testing it as a
     * flag.
     */
    private String is_anonymous;
    /**
     * This nested object is null until filled, so check it before reading its members.
     */
    private UserDateInfo user_date;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getUsersex() {
        return usersex;
    }

    public String getIntro() {
        return intro;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity() {
        return city;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getBusiness() {
        return business;
    }

    public String getUser_group() {
        return user_group;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getMoney_count() {
        return money_count;
    }

    public int getToday_is_signin() {
        return today_is_signin;
    }

    public int getMust_to_complete() {
        return must_to_complete;
    }

    public String getIsfinish() {
        return isfinish;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public UserDateInfo getUser_date() {
        return user_date;
    }
}
