/*
 * Callback through which a channel model reports loaded or refreshed news and lesson channel
 * lists.
 */
package com.selviro.brocast.module.news.newsChannel;

import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.selviro.brocast.api.bean.NewsTypesInfo;

import java.util.List;

/**
 * 频道列表接口--回调
 */
public interface ChannelListCallback {

    void onNewsTypesLoaded(List<NewsTypesInfo> infos);

    /**
     * NewsChannelModelImpl passes the stored rows first and the unfollowed cached types second.
     */
    void onNewsTypesRefreshed(List<NewsTypesInfo> defaultRemoved, List<NewsTypesInfo> localRemoved);

    void onLessonsTypesLoaded(List<LessonsTypesInfo> infos);

    void onLessonsTypesRefreshed(List<LessonsTypesInfo> defaultRemoved, List<LessonsTypesInfo> localRemoved);

}
