/*
 * Creates a fresh IntegrationExchangeDetailActivityBinding on each bind call. That object does the
 * view lookups, and it is the Unbinder the caller later releases.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that delegates to IntegrationExchangeDetailActivityBinding for this screen.
 */
public final class IntegrationExchangeDetailActivity_ViewBinder implements ViewBinder<IntegrationExchangeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationExchangeDetailActivity target, Object source) {
    return new IntegrationExchangeDetailActivityBinding<>(target, finder, source);
  }
}
