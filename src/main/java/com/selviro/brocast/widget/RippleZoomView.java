/*
 * Draws a theme-coloured dot on a faint halo and pulses it by scaling the whole view between 100%
 * and 110%. Two property animators, one per axis, start in the constructor, are started again if
 * not running when the view is attached, and are cancelled on detach so they stop driving a view
 * that is off screen.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selviro.brocast.utils.ViewUtils;

/**
 * Round indicator that pulses (zoom ripple) while active.
 */
public class RippleZoomView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ObjectAnimator[] pulse;

  public RippleZoomView(Context context) {
    super(context);
    startPulse();
  }

  public RippleZoomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    startPulse();
  }

  private void startPulse() {
    // The "scaleX" and "scaleY" names are resolved to the View setters setScaleX and setScaleY by
    // reflection, so they must match them.
    ObjectAnimator x = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.1f);
    ObjectAnimator y = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.1f);
    pulse = new ObjectAnimator[]{x, y};
    for (ObjectAnimator a : pulse) {
      a.setDuration(800);
      // INFINITE with REVERSE makes each 800 ms leg alternate grow and shrink, one full pulse
      // lasting 1.6 s.
      a.setRepeatCount(ValueAnimator.INFINITE);
      a.setRepeatMode(ValueAnimator.REVERSE);
      a.start();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (pulse != null) {
      for (ObjectAnimator a : pulse) {
        if (!a.isStarted()) {
          a.start();
        }
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (pulse != null) {
      for (ObjectAnimator a : pulse) {
        a.cancel();
      }
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Radius from the smaller side keeps the circle inside non-square bounds; the inner dot uses
    // 70% of it.
    float r = Math.min(getWidth(), getHeight()) / 2f;
    paint.setColor(ViewUtils.getThemeColor());
    // Halo at alpha 60 of 255; alpha goes back to 255 because the same Paint draws the inner dot.
    paint.setAlpha(60);
    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    paint.setAlpha(255);
    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.7f, paint);
  }
}
