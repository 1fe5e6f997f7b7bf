package com.selviro.brocast.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for AbstructActivity. View lookup and clearing happen in
 * AbstructActivityUnbinder.
 */
public final class AbstructActivity_ViewBinder implements ViewBinder<AbstructActivity> {
  @Override
  public Unbinder bind(Finder finder, AbstructActivity target, Object source) {
    return new AbstructActivityUnbinder<>(target, finder, source);
  }
}
