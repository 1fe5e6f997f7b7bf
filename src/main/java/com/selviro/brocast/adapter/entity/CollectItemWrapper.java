/*
 * Wraps one collected entry for a multi-type list and tags it as normal, lesson, single-picture or
 * multi-picture with the values 1 to 4. NewsItem and VideoListItem define the same four values.
 */
package com.selviro.brocast.adapter.entity;

import android.support.annotation.IntDef;

import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.liveBrocast.recycler.entity.MultiTypeItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CollectItemWrapper extends MultiTypeItem {
    @IntDef({ITEM_TYPE_NORMAL, ITEM_TYPE_LESSON, ITEM_TYPE_PIC_NORMAL, ITEM_TYPE_MULTI_PIC_NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_LESSON = 2;
    public static final int ITEM_TYPE_PIC_NORMAL = 3; // 单张图片
    public static final int ITEM_TYPE_MULTI_PIC_NORMAL = 4; // 多张图片

    private MineCollectsInfo mMineCollectsInfo;

    /**
     * The payload can be replaced later through the setter, and the row type stays as given here
     * unless setItemType is called.
     */
    public CollectItemWrapper(int type, MineCollectsInfo bean) {
        super(type);
        this.mMineCollectsInfo = bean;
    }

    public MineCollectsInfo getMineCollectsInfo() {
        return mMineCollectsInfo;
    }

    public void setMineCollectsInfo(MineCollectsInfo info) {
        mMineCollectsInfo = info;
    }

    @Override
    public void setItemType(@ItemType int type) {
        super.setItemType(type);
    }
}
