/*
 * Implements ButterKnife's ViewBinder for IntegrationExchangeActivity: each bind call creates a
 * new IntegrationExchangeActivityBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegrationExchangeActivity_ViewBinder implements ViewBinder<IntegrationExchangeActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationExchangeActivity target, Object source) {
    return new IntegrationExchangeActivityBinding<>(target, finder, source);
  }
}
