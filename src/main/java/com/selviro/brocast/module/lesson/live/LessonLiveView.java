package com.selviro.brocast.module.lesson.live;

import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.module.base.MapView;

/**
 * Extends MapView with new-message, refresh-state and chat-message callbacks.
 */
public interface LessonLiveView extends MapView {

    void showNewMessage(boolean isPrivate, NewMsgInfo newMsgInfo);


    void  setRefreshing(boolean refreshing);

    void showChatMessage(String contents, int contentType);
}
