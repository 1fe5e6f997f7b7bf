/*
 * Paged list view of pushed messages, plus onDeleteResult, which the fragment acts on for a
 * CommonInfo.
 */
package com.selviro.brocast.module.mine.messagePush;

import com.selviro.brocast.adapter.entity.MessageListItem;
import com.selviro.brocast.module.base.LoadMoreView;

import java.util.List;

public interface MessagePushView extends LoadMoreView<List<MessageListItem>> {
    void onDeleteResult(Object result);
}
