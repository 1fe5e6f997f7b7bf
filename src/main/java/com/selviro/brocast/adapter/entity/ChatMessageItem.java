/*
 * Wraps one chat message as a list row whose type is one of four constants: the other party's
 * text, the user's own text, the other party's image or the user's own image. The row type is
 * given at construction, and the NewMsgInfo payload travels with it.
 */
package com.selviro.brocast.adapter.entity;

import android.support.annotation.IntDef;

import com.selviro.brocast.api.bean.NewMsgInfo;
import com.liveBrocast.recycler.entity.MultiTypeItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatMessageItem extends MultiTypeItem {
    /**
     * This annotation is source-retained, so only lint checks callers against these four values, 0
     * to 3; nothing enforces them at run time.
     */
    @IntDef({TEM_TYPE_FROM_USER_MSG, TEM_TYPE_TO_USER_MSG,TEM_TYPE_FROM_USER_IMG, TEM_TYPE_TO_USER_IMG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    public static final int TEM_TYPE_FROM_USER_MSG = 0; // 聊天对方 文字
    public static final int TEM_TYPE_TO_USER_MSG = 1; // 自己 文字
    public static final int TEM_TYPE_FROM_USER_IMG = 2; // 聊天对方 图片
    public static final int TEM_TYPE_TO_USER_IMG = 3; // 自己 图片

    private NewMsgInfo mSocketMessage;

    public NewMsgInfo getSocketMessage() {
        return mSocketMessage;
    }

    public void setSocketMessage(NewMsgInfo mSocketMessage) {
        this.mSocketMessage = mSocketMessage;
    }

    public ChatMessageItem(int type, NewMsgInfo mSocketMessage) {
        super(type);
        this.mSocketMessage = mSocketMessage;
    }

    @Override
    public void setItemType(@ItemType int type) {
        super.setItemType(type);
    }
}
