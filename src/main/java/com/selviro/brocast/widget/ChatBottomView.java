/*
 * Vertical panel holding one full-width HeadIconSelectorView, created in the constructor; the
 * one-argument constructor delegates to the two-argument one. The click listener is not kept here
 * but handed straight to that selector.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Chat bottom panel holding the camera / gallery choices.
 */
public class ChatBottomView extends LinearLayout {
  private final HeadIconSelectorView selectorView;

  public ChatBottomView(Context context) {
    this(context, null);
  }

  public ChatBottomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    selectorView = new HeadIconSelectorView(context);
    addView(selectorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void setOnHeadIconClickListener(HeadIconSelectorView.OnHeadIconClickListener listener) {
    selectorView.setOnHeadIconClickListener(listener);
  }
}
