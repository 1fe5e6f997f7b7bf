/*
 * One person in a follower or followed list: avatar, nickname and a fan/idol uid pair, all
 * read-only strings.
 */
package com.selviro.brocast.api.bean;

/**
 * 粉丝/关注的人
 */
public class FollowAndFansInfo {

    private String avatar;
    private String nickname;
    private String fan_uid;
    private String idol_uid;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFan_uid() {
        return fan_uid;
    }

    public String getIdol_uid() {
        return idol_uid;
    }
}
