// Stand-in for the recycler-adapter helper library com.liveBrocast.recycler, written from the app's callers.
package com.liveBrocast.recycler.entity;

/**
 * An item of a BaseMultiItemQuickAdapter: its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
