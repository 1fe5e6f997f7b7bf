/*
 * ViewPager that can be locked against swiping and that catches IllegalArgumentException from its
 * base touch handling, treating that event as not handled.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;

/**
 * ViewPager for photo pages that ignores pinch-zoom pointer errors.
 */
public class PhotoViewPager extends ViewPager {
  public PhotoViewPager(Context context) {
    super(context);
  }

  public PhotoViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private boolean noScroll;

  /** true: pages can't be swiped (e.g. in edit mode) */
  public void setNoScroll(boolean noScroll) {
    this.noScroll = noScroll;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // While locked, returning false here and in onInterceptTouchEvent means the pager neither
    // drags nor takes gestures from its pages.
    if (noScroll) {
      return false;
    }
    // A thrown IllegalArgumentException ends as false instead of propagating out of the touch
    // handler.
    try {
      return super.onTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (noScroll) {
      return false;
    }
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }
}
