package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that keeps the cursor at the end of its text.
 */
public class LastInputEditText extends EditText {
  public LastInputEditText(Context context) {
    super(context);
  }

  public LastInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    // Keep the cursor at the end of the text.
    if (getText() != null && selStart == selEnd && selStart != getText().length()) {
      setSelection(getText().length());
    }
  }
}
