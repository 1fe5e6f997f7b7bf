/*
 * Text view styled in code as a pill-shaped button: a translucent black background with 16 dp
 * corner radius, white centred text, and padding of 16 dp sideways and 8 dp vertically.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Plain rounded text button (splash skip).
 */
public class SimpleButton extends TextView {
  public SimpleButton(Context context) {
    super(context);
    init();
  }

  public SimpleButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    GradientDrawable bg = new GradientDrawable();
    bg.setCornerRadius(getResources().getDisplayMetrics().density * 16);
    // ARGB value: black at alpha 0x66, about 40% opacity.
    bg.setColor(Color.parseColor("#66000000"));
    setBackground(bg);
    setTextColor(Color.WHITE);
    setGravity(Gravity.CENTER);
    int p = (int) (getResources().getDisplayMetrics().density * 8);
    setPadding(2 * p, p, 2 * p, p);
  }
}
