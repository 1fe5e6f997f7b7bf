/*
 * Callbacks the presenter uses to hand channel lists back to the screen for display or for
 * caching.
 */
package com.selviro.brocast.module.circles.channel;

import com.selviro.brocast.api.bean.NewsTypeInfo;

import java.util.List;

public interface ChannelView{
    void showChannels(List<NewsTypeInfo> checkedList, List<NewsTypeInfo> uncheckedList);

    void updateChannels(List<NewsTypeInfo> newsTypes);
}
