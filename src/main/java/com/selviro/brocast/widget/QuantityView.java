/*
 * Builds a minus button, a number label and a plus button in code and keeps an integer quantity
 * between minQuantity and maxQuantity, starting at 1. Every change, from a tap or from setQuantity
 * or setMaxQuantity, goes through change, which rejects out-of-range or unchanged values, updates
 * the label, then tells the listener the old and new values and whether code made the change.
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
 * Quantity chooser: "-", number, "+" (at least 1).
 */
public class QuantityView extends LinearLayout {
  private final TextView quantityView;
  /**
   * Starts equal to minQuantity, so the minus button does nothing until the value is raised.
   */
  private int quantity = 1;
  private int minQuantity = 1;
  private int maxQuantity = Integer.MAX_VALUE;
  private OnQuantityChangeListener listener;

  public interface OnQuantityChangeListener {
    void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically);
  }

  public QuantityView(Context context) {
    this(context, null);
  }

  public QuantityView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    TextView minus = button(context, "-");
    quantityView = new TextView(context);
    quantityView.setGravity(Gravity.CENTER);
    quantityView.setMinWidth((int) (getResources().getDisplayMetrics().density * 40));
    quantityView.setTextColor(Color.parseColor("#333333"));
    TextView plus = button(context, "+");
    addView(minus);
    addView(quantityView);
    addView(plus);
    minus.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping minus at 1 asks for 0, which change rejects as below the minimum.
        change(quantity - 1, false);
      }
    });
    plus.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        change(quantity + 1, false);
      }
    });
    quantityView.setText(String.valueOf(quantity));
  }

  private TextView button(Context context, String text) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setGravity(Gravity.CENTER);
    int size = (int) (getResources().getDisplayMetrics().density * 32);
    view.setLayoutParams(new LayoutParams(size, size));
    view.setBackgroundColor(Color.parseColor("#EEEEEE"));
    return view;
  }

  private void change(int newQuantity, boolean programmatically) {
    // Out-of-range and same-value requests return without touching the label or listener, so a
    // no-op sends no notification.
    if (newQuantity < minQuantity || newQuantity > maxQuantity || newQuantity == quantity) {
      return;
    }
    int old = quantity;
    quantity = newQuantity;
    quantityView.setText(String.valueOf(quantity));
    // The label is updated first, so a listener calling getQuantity already sees the new value.
    if (listener != null) {
      listener.onQuantityChanged(old, newQuantity, programmatically);
    }
  }

  public void setQuantity(int quantity) {
    change(quantity, true);
  }

  public int getQuantity() {
    return quantity;
  }

  public void setMaxQuantity(int maxQuantity) {
    this.maxQuantity = maxQuantity;
    // Lowering the cap below the current value clamps it, e.g. quantity 5 with setMaxQuantity(3)
    // becomes 3 and notifies with programmatically true.
    if (quantity > maxQuantity) {
      change(maxQuantity, true);
    }
  }

  public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
    this.listener = listener;
  }
}
