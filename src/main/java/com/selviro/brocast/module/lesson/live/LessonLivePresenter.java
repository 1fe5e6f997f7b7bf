package com.selviro.brocast.module.lesson.live;

import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.module.base.RequestPresenter;

/**
 * Extends RequestPresenter with adding a received message, the end of the history and following the author.
 */
public interface LessonLivePresenter extends RequestPresenter {

    void addMessage(boolean refreshing, NewMsgInfo info);


    void  onHistoryEnd(boolean refreshing);

    void follow(String id, int state);
}
