/*
 * SwipeRefreshLayout that stops intercepting for the rest of a gesture once a move is mostly
 * sideways, so pagers inside can swipe without starting a pull-to-refresh.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves horizontal drags to its children (pagers).
 */
public class SwipeRefreshLayoutCompat extends SwipeRefreshLayout {
  public SwipeRefreshLayoutCompat(Context context) {
    super(context);
  }

  public SwipeRefreshLayoutCompat(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private float downX;
  private float downY;
  private boolean horizontalDrag;

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        // Reset on each down so one horizontal gesture does not block the next vertical pull.
        horizontalDrag = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (horizontalDrag) {
          return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // 8 is a raw pixel distance from the down point: 9 px right and 3 px down marks the
        // gesture horizontal, while 6 px right stays undecided and falls through to the base
        // class.
        if (dx > dy && dx > 8) {
          horizontalDrag = true;
          return false;
        }
        break;
      default:
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }
}
