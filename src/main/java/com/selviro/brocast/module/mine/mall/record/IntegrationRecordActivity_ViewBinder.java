package com.selviro.brocast.module.mine.mall.record;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that delegates to IntegrationRecordActivityBinding for this screen.
 */
public final class IntegrationRecordActivity_ViewBinder implements ViewBinder<IntegrationRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationRecordActivity target, Object source) {
    return new IntegrationRecordActivityBinding<>(target, finder, source);
  }
}
