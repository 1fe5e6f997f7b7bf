/*
 * Wraps one FeedBackFaqInfo as a list row whose type is one of two direction constants.
 */
package com.selviro.brocast.adapter.entity;

import android.support.annotation.IntDef;

import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.liveBrocast.recycler.entity.MultiTypeItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedBackMultiItem extends MultiTypeItem {
    @IntDef({TEM_TYPE_FROM_USER_MSG, TEM_TYPE_TO_USER_MSG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    /**
     * These values are the reverse of ChatMessageItem's: here the from-user type is 1 and the
     * to-user type is 0, while ChatMessageItem uses 0 and 1. The constants of the two classes
     * cannot be swapped.
     */
    public static final int TEM_TYPE_FROM_USER_MSG = 1;
    public static final int TEM_TYPE_TO_USER_MSG = 0;

    public FeedBackFaqInfo getFeedBackFaqInfo() {
        return mFeedBackFaqInfo;
    }

    public void setFeedBackFaqInfo(FeedBackFaqInfo feedBackFaqInfo) {
        mFeedBackFaqInfo = feedBackFaqInfo;
    }

    private FeedBackFaqInfo mFeedBackFaqInfo;

    public FeedBackMultiItem(int itemType, FeedBackFaqInfo feedBackFaqInfo) {
        super(itemType);
        this.mFeedBackFaqInfo = feedBackFaqInfo;
    }

    @Override
    public void setItemType(@ItemType int type) {
        super.setItemType(type);
    }
}
