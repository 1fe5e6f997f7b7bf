package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of a chat message (bubble shape comes from ChatBubbleTransformation).
 */
public class BubbleImageView extends ImageView {
  public BubbleImageView(Context context) {
    super(context);
  }

  public BubbleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
