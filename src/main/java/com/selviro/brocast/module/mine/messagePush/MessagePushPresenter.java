/*
 * Item presenter for the message list, plus removeMessage, called with one id or joined ids.
 */
package com.selviro.brocast.module.mine.messagePush;

import com.selviro.brocast.module.base.ItemPresenter;

public interface MessagePushPresenter<T> extends ItemPresenter<T> {

    void removeMessage(String id);
}
