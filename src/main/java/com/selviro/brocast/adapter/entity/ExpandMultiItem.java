/*
 * Represents one row of an expandable news-type list. Depending on which constructor built it, the
 * row holds either a NewsTypesInfo or a ChildrenBean, plus a type of 0, 1 or 2.
 */
package com.selviro.brocast.adapter.entity;

import android.support.annotation.IntDef;

import com.selviro.brocast.api.bean.ChildrenBean;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.liveBrocast.recycler.entity.MultiTypeItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 可展开的newsType列表
 */
public class ExpandMultiItem extends MultiTypeItem {

    @IntDef({TYPE_LEVEL_0, TYPE_LEVEL_1, TYPE_PERSON})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    /**
     * Each constructor sets only one of these two fields, and the other stays null until its
     * setter is called. Readers should use the getter that matches how the item was built.
     */
    private NewsTypesInfo mNewsTypesInfo;
    private ChildrenBean mChildrenBean;

    public ExpandMultiItem(int itemType, NewsTypesInfo newsTypesInfo) {
        super(itemType);
        this.mNewsTypesInfo = newsTypesInfo;
    }

    public ExpandMultiItem(int itemType, ChildrenBean childrenBean) {
        super(itemType);
        this.mChildrenBean = childrenBean;
    }

    public NewsTypesInfo getNewsTypesInfo() {
        return mNewsTypesInfo;
    }

    public ChildrenBean getChildrenBean() {
        return mChildrenBean;
    }

    public void setChildrenBean(ChildrenBean childrenBean) {
        this.mChildrenBean = childrenBean;
    }

    public void setNewsTypesInfo(NewsTypesInfo newsTypesInfo) {
        this.mNewsTypesInfo = newsTypesInfo;
    }

    /**
     * Lint checks this argument against 0, 1 and 2, and only at compile time.
     */
    @Override
    public void setItemType(@ItemType int itemType) {
        super.setItemType(itemType);
    }
}
