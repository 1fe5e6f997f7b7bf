/*
 * Lets ButterKnife bind IntegrationFragment by creating an IntegrationFragment_ViewBinding for the
 * given target and view source.
 */
package com.selviro.brocast.module.mine.mall.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegrationFragment_ViewBinder implements ViewBinder<IntegrationFragment> {
  @Override
  public Unbinder bind(final Finder finder, final IntegrationFragment target, Object source) {
    return new IntegrationFragment_ViewBinding<>(target, finder, source);
  }
}
