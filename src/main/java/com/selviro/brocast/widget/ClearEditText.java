/*
 * The clear icon sits in the right compound drawable slot. It shows only while the field has focus
 * and text, and is rechecked on every text and focus change. A tap released over that slot empties
 * the text, which in turn hides the icon.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at the right (while it has text and focus) that empties it.
 */
public class ClearEditText extends EditText {
  private Drawable clearDrawable;

  public ClearEditText(Context context) {
    super(context);
    init(context);
  }

  public ClearEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
    if (clearDrawable != null) {
      int size = (int) (getTextSize() * 1.2f);
      // Bounds are set by hand because setCompoundDrawables uses them as they are. The icon is 1.2
      // times the text size, e.g. 48px for 40px text.
      clearDrawable.setBounds(0, 0, size, size);
    }
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearIcon();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // This takes the focus listener slot; a listener set later from outside replaces it, and the
    // icon then stops following focus.
    setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View v, boolean hasFocus) {
        updateClearIcon();
      }
    });
    updateClearIcon();
  }

  private void updateClearIcon() {
    Drawable[] d = getCompoundDrawables();
    boolean show = hasFocus() && getText() != null && getText().length() > 0;
    // Keeps the left, top and bottom drawables and changes only the right one.
    setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The x range between the total right padding and the plain right padding is the icon's
    // column.
    if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
        && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
      setText("");
      return true;
    }
    return super.onTouchEvent(event);
  }
}
