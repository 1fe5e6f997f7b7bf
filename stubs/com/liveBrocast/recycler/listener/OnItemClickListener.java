// Stand-in for the recycler-adapter helper library com.liveBrocast.recycler, written from the app's callers.
package com.liveBrocast.recycler.listener;

import android.view.View;

/**
 * Row click of a BaseQuickAdapter; position is the data position (headers not counted).
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
