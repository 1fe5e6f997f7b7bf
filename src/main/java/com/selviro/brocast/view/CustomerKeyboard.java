/*
 * Three-column grid of twelve text keys that forwards each tap to one listener. Digit keys send
 * their label, and the clear and delete keys call their own listener methods. Taps do nothing
 * until a listener is set.
 */
package com.selviro.brocast.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number keyboard for the lesson password: 1-9, 清空, 0, 删除.
 */
public class CustomerKeyboard extends LinearLayout {
  /**
   * The order sets the grid: four rows of three. The clear and delete labels must match the
   * comparisons in the click handler, or those keys would be sent as number input.
   */
  private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "清空", "0", "删除"};
  private CustomerKeyboardListener listener;

  public interface CustomerKeyboardListener {
    void onKeyboardNumberInput(String number);

    void onKeyboardDelete();

    void onKeyboardClear();
  }

  public CustomerKeyboard(Context context) {
    super(context);
    init(context);
  }

  public CustomerKeyboard(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    setOrientation(VERTICAL);
    GridLayout grid = new GridLayout(context);
    grid.setColumnCount(3);
    // Key height is 50dp, e.g. 100px at density 2.
    int height = (int) (getResources().getDisplayMetrics().density * 50);
    for (final String key : KEYS) {
      TextView button = new TextView(context);
      button.setText(key);
      button.setGravity(Gravity.CENTER);
      button.setTextSize(20);
      button.setTextColor(Color.parseColor("#333333"));
      button.setBackgroundColor(Color.WHITE);
      button.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener == null) {
            return;
          }
          if ("删除".equals(key)) {
            listener.onKeyboardDelete();
          } else if ("清空".equals(key)) {
            listener.onKeyboardClear();
          } else {
            listener.onKeyboardNumberInput(key);
          }
        }
      });
      // Width 0 with column weight 1 splits each row into equal columns.
      GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
      lp.width = 0;
      lp.height = height;
      // The 1px margins let the grey grid background show between the white keys as divider lines.
      lp.setMargins(1, 1, 1, 1);
      grid.addView(button, lp);
    }
    grid.setBackgroundColor(Color.parseColor("#DDDDDD"));
    addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void setOnCustomerKeyboardClickListener(CustomerKeyboardListener listener) {
    this.listener = listener;
  }
}
