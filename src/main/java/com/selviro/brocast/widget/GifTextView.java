package com.selviro.brocast.widget;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selviro.brocast.utils.SmileUtils;
import com.selviro.brocast.utils.ViewUtils;

/**
 * TextView that shows chat / comment text with its expressions as images, optionally with one
 * part of it coloured (a nickname or a label).
 */
public class GifTextView extends TextView {
  public GifTextView(Context context) {
    super(context);
  }

  public GifTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * @param handler the caller's UI handler (expression frames are drawn on it)
   * @param animated whether animated expressions may move (static images here)
   */
  public void setGifText(Handler handler, String text, boolean animated) {
    setGifText(handler, text, null, animated);
  }

  /** @param highlight the part of text (its first occurrence) shown coloured */
  public void setGifText(Handler handler, String text, String highlight, boolean animated) {
    SpannableStringBuilder builder = new SpannableStringBuilder(SmileUtils.getSmiledText(getContext(), text == null ? "" : text));
    int start = highlight == null || highlight.length() == 0 ? -1 : builder.toString().indexOf(highlight);
    if (start >= 0) {
      builder.setSpan(new ForegroundColorSpan(ViewUtils.getThemeColor()), start, start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    setText(builder);
  }
}
