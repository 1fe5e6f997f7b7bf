package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;

/**
 * ViewPager inside a vertical scroll view: keeps horizontal drags for itself.
 */
public class HorizontalInnerViewPager extends ViewPager {
  public HorizontalInnerViewPager(Context context) {
    super(context);
  }

  public HorizontalInnerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Keep horizontal drags from the enclosing scroll view.
    getParent().requestDisallowInterceptTouchEvent(true);
    return super.dispatchTouchEvent(ev);
  }
}
