/*
 * Numeric password field fed one digit at a time from outside, not through the soft keyboard:
 * addPassword appends to a private buffer, deletePassword and clearPassword shrink it, and each
 * change rewrites the shown text from that buffer. When the buffer reaches MAX_LENGTH characters
 * the listener receives the whole string.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * Lesson password input: digits come from the CustomerKeyboard (no soft keyboard); when all
 * {@link #MAX_LENGTH} digits are in, the listener gets the password.
 */
public class PasswordEditText extends EditText {
  public static final int MAX_LENGTH = 6;
  private final StringBuilder password = new StringBuilder();
  private PasswordFullListener listener;

  public interface PasswordFullListener {
    void verifyPassword(String password);
  }

  public PasswordEditText(Context context) {
    super(context);
    init();
  }

  public PasswordEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    setShowSoftInputOnFocus(false);
    setCursorVisible(false);
    setGravity(Gravity.CENTER);
    setLetterSpacing(0.5f);
  }

  public void addPassword(String digit) {
    // Input past six characters is dropped silently, so calls after a full entry change nothing
    // until a delete or clear.
    if (password.length() >= MAX_LENGTH) {
      return;
    }
    password.append(digit);
    setText(password.toString());
    // Fires once, on the call that brings the length to exactly six.
    if (password.length() == MAX_LENGTH && listener != null) {
      listener.verifyPassword(password.toString());
    }
  }

  public void deletePassword() {
    if (password.length() > 0) {
      password.deleteCharAt(password.length() - 1);
      setText(password.toString());
    }
  }

  public void clearPassword() {
    password.setLength(0);
    setText("");
  }

  public void setOnPasswordFullListener(PasswordFullListener listener) {
    this.listener = listener;
  }
}
