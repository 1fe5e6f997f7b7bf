/*
 * Butter Knife binder for CollectActivity. Each bind call creates a new
 * CollectActivity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.selviro.brocast.module.mine.collect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectActivity_ViewBinder implements ViewBinder<CollectActivity> {
  @Override
  public Unbinder bind(Finder finder, CollectActivity target, Object source) {
    return new CollectActivity_ViewBinding<>(target, finder, source);
  }
}
