/*
 * BaseActivity that adds a SwipeBackLayout. After the base onCreate has run, the window background
 * becomes transparent and the layout is created. onPostCreate, which Android calls after onCreate
 * so the layout already exists, attaches it to the activity and sets its edge size to half the
 * screen width.
 */
package com.selviro.brocast.module.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.selviro.brocast.R;
import com.selviro.brocast.widget.SwipeBackLayout;

public abstract class BaseSwipeBackActivity<T extends Presenter> extends BaseActivity<T>{
  public SwipeBackLayout swipeBackLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    swipeBackLayout = new SwipeBackLayout(this);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    swipeBackLayout.attachToActivity(this,1);
    // For example, 540 on a 1080 px wide screen; integer division drops an odd pixel.
    swipeBackLayout.setEdgeSize(getResources().getDisplayMetrics().widthPixels / 2); //设置 滑动 的范围，根据需求自己去设置
  }

  public SwipeBackLayout getSwipeBackLayout() {
    return swipeBackLayout;
  }
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
  }

}
