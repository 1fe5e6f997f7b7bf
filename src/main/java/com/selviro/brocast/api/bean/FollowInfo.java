package com.selviro.brocast.api.bean;

/**
 * 关注数量（usercenter/MyFollow/fCount），界面不读取其中的字段
 */
public class FollowInfo {
}
