/*
 * Vertical, non-reversed linear layout manager whose smooth scroll brings the target item to the
 * top edge of the list rather than the nearest edge.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager whose smoothScrollToPosition snaps the target row to the top.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
  public LinearLayoutManagerWithSmoothScroller(Context context) {
    super(context, VERTICAL, false);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    // A new scroller per call; SNAP_TO_START aligns the item's top with the list's top whether it
    // lies above or below the visible rows.
    LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
      @Override
      protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
      }
    };
    scroller.setTargetPosition(position);
    startSmoothScroll(scroller);
  }
}
