package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView nested in a list: measures all rows and does not scroll itself.
 */
public class FixedRecyclerView extends RecyclerView {
  public FixedRecyclerView(Context context) {
    super(context);
  }

  public FixedRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
  }
}
