/*
 * Builds a horizontal row of two equal-width text choices in the constructor and reports the
 * tapped one, by its fixed position number, to a single listener. The click handlers read the
 * listener field at tap time, so the listener may be set before or after construction; with none
 * set, taps do nothing.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of choices under the chat input: 1 拍照 (camera), 2 相册 (gallery).
 */
public class HeadIconSelectorView extends LinearLayout {
  /**
   * Only one listener is kept; setting another replaces it, and null turns reporting off.
   */
  private OnHeadIconClickListener listener;

  public interface OnHeadIconClickListener {
    void onHeadIconClick(int position);
  }

  public HeadIconSelectorView(Context context) {
    this(context, null);
  }

  public HeadIconSelectorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    addChoice(context, "拍照", 1);
    addChoice(context, "相册", 2);
  }

  private void addChoice(Context context, String text, final int position) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setGravity(Gravity.CENTER);
    view.setTextColor(Color.parseColor("#666666"));
    // 16 dp converted to pixels, e.g. 32 px on a density-2 screen.
    int padding = (int) (getResources().getDisplayMetrics().density * 16);
    view.setPadding(padding, padding, padding, padding);
    view.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onHeadIconClick(position);
        }
      }
    });
    // Width 0 with weight 1 splits the row evenly between the two choices.
    addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
  }

  public void setOnHeadIconClickListener(OnHeadIconClickListener listener) {
    this.listener = listener;
  }
}
