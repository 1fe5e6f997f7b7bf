/*
 * Vertical pair of a content text and a toggle label that flips between collapsed and expanded on
 * tap. setText shows or hides the toggle only in a posted runnable, because the line count is
 * known only after layout. setExpand animates maxLines between COLLAPSED_LINES and the current
 * line count when the text is longer, and otherwise just sets the limit.
 */
package com.selviro.brocast.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that shows {@link #COLLAPSED_LINES} lines and expands / collapses with an animation when
 * the "展开/收起" toggle is tapped.
 */
public class TextViewExpandableAnimation extends LinearLayout {
  public static final int COLLAPSED_LINES = 3;
  private final TextView content;
  private final TextView toggle;
  private boolean expanded;

  public TextViewExpandableAnimation(Context context) {
    this(context, null);
  }

  public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    content = new TextView(context);
    content.setTextColor(Color.parseColor("#666666"));
    toggle = new TextView(context);
    toggle.setGravity(Gravity.END);
    toggle.setTextColor(Color.parseColor("#999999"));
    addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    toggle.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setExpand(!expanded);
      }
    });
    // Starts collapsed, so a new view shows at most three lines and the toggle reads 展开.
    setExpand(false);
  }

  public void setText(CharSequence text) {
    content.setText(text);
    // Posting defers the check until the text is laid out; before layout getLineCount returns 0,
    // which would hide the toggle.
    content.post(new Runnable() {
      @Override
      public void run() {
        toggle.setVisibility(content.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
      }
    });
  }

  public void setExpand(boolean expand) {
    expanded = expand;
    // Never below three, so the animation range has a valid end even for a short count.
    int lines = Math.max(content.getLineCount(), COLLAPSED_LINES);
    if (content.getLineCount() > COLLAPSED_LINES) {
      // ObjectAnimator drives setMaxLines through the "maxLines" property, e.g. 7 lines expand by
      // stepping the limit 3, 4 up to 7 over 200 ms.
      ObjectAnimator.ofInt(content, "maxLines", expand ? COLLAPSED_LINES : lines, expand ? lines : COLLAPSED_LINES)
          .setDuration(200).start();
    } else {
      content.setMaxLines(expand ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
    toggle.setText(expand ? "收起" : "展开");
  }
}
