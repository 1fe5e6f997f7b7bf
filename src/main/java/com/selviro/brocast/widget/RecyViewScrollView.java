/*
 * ScrollView that declines to intercept a move gone farther sideways than vertically since
 * touch-down, leaving that gesture to its children; other events use normal ScrollView
 * interception.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView holding a RecyclerView: does not steal horizontal drags.
 */
public class RecyViewScrollView extends ScrollView {
  public RecyViewScrollView(Context context) {
    super(context);
  }

  public RecyViewScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private float downX;
  private float downY;

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        // Measured from the down point: 20 px right and 10 px down returns false; 10 right and 20
        // down goes to ScrollView.
        if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
          return false;
        }
        break;
      default:
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }
}
