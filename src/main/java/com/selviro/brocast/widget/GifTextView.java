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
 * TextView that shows chat / comment text with its expressions as images, optionally after a
 * coloured prefix (a nickname or a label).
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

  public void setGifText(Handler handler, String text, String prefix, boolean animated) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    if (prefix != null && prefix.length() > 0) {
      builder.append(prefix);
      builder.setSpan(new ForegroundColorSpan(ViewUtils.getThemeColor()), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    builder.append(SmileUtils.getSmiledText(getContext(), text == null ? "" : text));
    setText(builder);
  }
}
