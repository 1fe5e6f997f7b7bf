// Stand-in for the recycler-adapter helper library com.liveBrocast.recycler, written from the app's callers.
package com.liveBrocast.recycler.entity;

/**
 * A MultiItemEntity that keeps its type in a field.
 */
public class MultiTypeItem implements MultiItemEntity {

    private int mItemType;

    public MultiTypeItem(int itemType) {
        mItemType = itemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
