/*
 * Wraps one MessageListInfo as a list row whose type, 0 or 1, is given in the constructor.
 */
package com.selviro.brocast.adapter.entity;

import android.support.annotation.IntDef;

import com.selviro.brocast.api.bean.MessageListInfo;
import com.liveBrocast.recycler.entity.MultiTypeItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unlike the sibling item classes, this one does not override setItemType. Calls to it are not
 * checked against ItemType, and any int passes.
 */
public class MessageListItem extends MultiTypeItem {

    @IntDef({TYPE_MESSAGEPUSH_0, TYPE_MESSAGEPUSH_1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    public static final int TYPE_MESSAGEPUSH_0 = 0;
    public static final int TYPE_MESSAGEPUSH_1 = 1;

    private MessageListInfo mMessageListInfo;

    public MessageListItem(int itemType, MessageListInfo msgInfo) {
        super(itemType);
        this.mMessageListInfo = msgInfo;
    }

    public MessageListInfo getMessageListInfo() {
        return mMessageListInfo;
    }

    public void setMessageListInfo(MessageListInfo mMessageListInfo) {
        this.mMessageListInfo = mMessageListInfo;
    }
}
