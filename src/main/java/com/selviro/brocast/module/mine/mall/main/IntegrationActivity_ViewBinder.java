package com.selviro.brocast.module.mine.mall.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that delegates to IntegrationActivity_ViewBinding for this screen.
 */
public final class IntegrationActivity_ViewBinder implements ViewBinder<IntegrationActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationActivity target, Object source) {
    return new IntegrationActivity_ViewBinding<>(target, finder, source);
  }
}
