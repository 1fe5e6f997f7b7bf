package com.selviro.brocast.module.mine.mall.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that delegates to IntegrationDetailActivityBinding for this screen.
 */
public final class IntegrationDetailActivity_ViewBinder implements ViewBinder<IntegrationDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationDetailActivity target, Object source) {
    return new IntegrationDetailActivityBinding<>(target, finder, source);
  }
}
