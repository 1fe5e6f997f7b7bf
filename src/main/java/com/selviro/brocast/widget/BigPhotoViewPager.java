/*
 * ViewPager whose intercept step swallows IllegalArgumentException from the base class.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;

/**
 * ViewPager for zoomable photos: swallows the pointer-index errors PhotoView causes while pinching.
 */
public class BigPhotoViewPager extends ViewPager {
  public BigPhotoViewPager(Context context) {
    super(context);
  }

  public BigPhotoViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }
}
