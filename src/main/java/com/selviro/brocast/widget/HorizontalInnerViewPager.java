/*
 * Keeps a ViewPager's horizontal swipes from an enclosing vertical scroller: on down it asks the
 * parent not to intercept, and gives that back once a move is more vertical than horizontal,
 * measured from the down point stored in the two fields.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;

/**
 * ViewPager inside a vertical scroll view: keeps horizontal drags for itself.
 */
public class HorizontalInnerViewPager extends ViewPager {
  private float mDownX;
  private float mDownY;

  public HorizontalInnerViewPager(Context context) {
    super(context);
  }

  public HorizontalInnerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Keep horizontal drags from the enclosing scroll view.
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mDownX = ev.getX();
        mDownY = ev.getY();
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_MOVE:
        // Ties count as horizontal: 5 px right and 5 px down leaves the pager in control.
        if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(ev);
  }
}
