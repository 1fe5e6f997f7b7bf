package com.selviro.brocast.api.bean;

/**
 * 分组文章列表中的一项
 */
public class NewsItemInfo {
}
