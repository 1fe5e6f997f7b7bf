/*
 * ScrollView that forwards each change of its scroll offset to one optional listener after the
 * base class has handled it.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position.
 */
public class MyScrollView extends ScrollView {
  public MyScrollView(Context context) {
    super(context);
  }

  public MyScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private OnScrollListener onScrollListener;

  public interface OnScrollListener {
    void onScroll(int y);
  }

  public void setOnScrollListener(OnScrollListener onScrollListener) {
    this.onScrollListener = onScrollListener;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (onScrollListener != null) {
      // Only the new top offset t is passed; horizontal and old offsets are dropped, so a listener
      // wanting a delta must keep the last value itself.
      onScrollListener.onScroll(t);
    }
  }
}
