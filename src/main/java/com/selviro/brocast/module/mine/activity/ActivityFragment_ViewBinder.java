/*
 * ButterKnife calls bind for ActivityFragment. It returns the unbinder whose constructor performs
 * both view lookups.
 */
package com.selviro.brocast.module.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityFragment_ViewBinder implements ViewBinder<ActivityFragment> {
  @Override
  public Unbinder bind(Finder finder, ActivityFragment target, Object source) {
    return new ActivityFragment_Unbinder<>(target, finder, source);
  }
}
