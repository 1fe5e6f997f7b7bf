package com.selviro.brocast.api.bean;

/**
 * 接口返回的结果，界面不读取其中的字段
 */
public class NewsTagTypeInfo {
}
