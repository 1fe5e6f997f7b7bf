/*
 * Lets a rightward drag that starts within edgeSize pixels of the left edge slide an activity's
 * content off and finish it. attachToActivity must run first, moving the decor view's first child
 * in as content; until then onTouchEvent defers to FrameLayout. Interception sets dragging, each
 * move shifts content by the raw-x delta, and release past a third of the width animates out and
 * finishes, else springs back.
 */
package com.selviro.brocast.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lets the user swipe an activity away to the right, starting from the left part of the screen
 * (edge size). attachToActivity wraps the activity's content in this layout.
 */
public class SwipeBackLayout extends FrameLayout {
  private final int touchSlop;
  private Activity activity;
  private View content;
  private int edgeSize;
  private float downX;
  private float lastX;
  private boolean dragging;
  private boolean finishing;

  public SwipeBackLayout(Context context) {
    this(context, null);
  }

  public SwipeBackLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // 8 dp in pixels, the rightward distance a move must exceed before the drag is taken.
    touchSlop = (int) (getResources().getDisplayMetrics().density * 8);
    // Defaults to half the screen width, e.g. 540 px on a 1080 px display.
    edgeSize = getResources().getDisplayMetrics().widthPixels / 2;
  }

  /**
   * Moves the activity's content view into this layout.
   *
   * @param index position of this layout inside the decor view
   */
  public void attachToActivity(Activity activity, int index) {
    this.activity = activity;
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
    if (decorChild == null) {
      return;
    }
    decor.removeView(decorChild);
    addView(decorChild, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    content = decorChild;
    // index - 1 is clamped into range, so index 0 or 1 both put this layout first.
    decor.addView(this, Math.min(Math.max(index - 1, 0), decor.getChildCount()));
  }

  public void setEdgeSize(int edgeSize) {
    this.edgeSize = edgeSize;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Raw screen x is used because content moves under the finger while dragging.
        downX = lastX = ev.getRawX();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (downX <= edgeSize && ev.getRawX() - downX > touchSlop) {
          dragging = true;
          return true;
        }
        break;
      default:
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (content == null) {
      return super.onTouchEvent(event);
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        if (dragging) {
          float dx = event.getRawX() - lastX;
          lastX = event.getRawX();
          // Clamped at zero so dragging back left stops at the resting position.
          float x = Math.max(0, content.getTranslationX() + dx);
          content.setTranslationX(x);
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          dragging = false;
          // On a 1080 px wide layout the cut is 360 px: 361 finishes, 360 springs back.
          if (content.getTranslationX() > getWidth() / 3f) {
            content.animate().translationX(getWidth()).setDuration(150).withEndAction(new Runnable() {
              @Override
              public void run() {
                // finishing lets finish run at most once for this layout.
                if (activity != null && !finishing) {
                  finishing = true;
                  activity.finish();
                }
              }
            }).start();
          } else {
            content.animate().translationX(0).setDuration(150).start();
          }
        }
        return true;
      default:
        return true;
    }
  }
}
