/*
 * Each bind call creates a new SelectCategoryActivityBinding for the given target and source, and
 * that object is the returned Unbinder.
 */
package com.selviro.brocast.module.mine.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCategoryActivity_ViewBinder implements ViewBinder<SelectCategoryActivity> {
  @Override public Unbinder bind(Finder finder, SelectCategoryActivity target, Object source) {
    return new SelectCategoryActivityBinding<>(target, finder, source);
  }
}
