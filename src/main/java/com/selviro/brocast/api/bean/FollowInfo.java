/*
 * Two int counts exposed through getters only. Each is 0 until a value is set.
 */
package com.selviro.brocast.api.bean;

/**
 * 关注数量（usercenter/MyFollow/fCount）：粉丝数与关注数
 */
public class FollowInfo {
    private int fans_count;
    private int idol_count;

    public int getFans_count() {
        return fans_count;
    }

    public int getIdol_count() {
        return idol_count;
    }
}
