// Stand-in for the recycler-adapter helper library com.liveBrocast.recycler, written from the app's callers.
package com.liveBrocast.recycler.listener;

import android.view.View;

/**
 * Row long click of a BaseQuickAdapter; position is the data position. Returns whether it was handled.
 */
public interface OnItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
