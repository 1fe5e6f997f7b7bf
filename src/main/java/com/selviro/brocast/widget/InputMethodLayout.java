package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that tells when the soft keyboard shows or hides (by its height change).
 */
public class InputMethodLayout extends RelativeLayout {
  public InputMethodLayout(Context context) {
    super(context);
  }

  public InputMethodLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
