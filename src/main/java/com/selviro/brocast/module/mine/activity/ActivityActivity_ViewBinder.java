/*
 * ButterKnife calls bind for ActivityActivity. All view lookups happen in the constructor of the
 * returned unbinder.
 */
package com.selviro.brocast.module.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityActivity_ViewBinder implements ViewBinder<ActivityActivity> {
  @Override
  public Unbinder bind(Finder finder, ActivityActivity target, Object source) {
    return new ActivityActivity_Unbinder<>(target, finder, source);
  }
}
