/*
 * Pairs one circles list entry with a row type of plain, image or video, so a multi-type list can
 * pick the layout for each entry.
 */
package com.selviro.brocast.adapter.entity;

import android.support.annotation.IntDef;

import com.selviro.brocast.api.bean.CirclesListInfo;
import com.liveBrocast.recycler.entity.MultiTypeItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CiclesListItem extends MultiTypeItem {

    @IntDef({ITEM_TYPE_NORMAL, ITEM_TYPE_IMAGE, ITEM_TYPE_VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {

    }

    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_IMAGE = 2;
    public static final int ITEM_TYPE_VIDEO = 3;

    private CirclesListInfo mCirclesListInfo;

    /**
     * This type parameter carries no ItemType annotation, so any int is accepted here; only
     * setItemType is checked by lint against the values 1 to 3.
     */
    public CiclesListItem(int type, CirclesListInfo info) {
        super(type);
        this.mCirclesListInfo = info;
    }

    public CirclesListInfo getCiclesInfo() {
        return mCirclesListInfo;
    }

    public void setCiclesInfo(CirclesListInfo ciclesInfo) {
        mCirclesListInfo = ciclesInfo;
    }

    @Override
    public void setItemType(@ItemType int type) {
        super.setItemType(type);
    }
}
