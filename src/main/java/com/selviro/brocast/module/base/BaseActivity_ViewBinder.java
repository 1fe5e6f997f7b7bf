package com.selviro.brocast.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for BaseActivity (found for screens without a binder of their own); it binds
 * the optional empty_layout and swipe_refresh.
 */
public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseActivity target, Object source) {
    return new BaseUnbinder<>(target, finder, source);
  }
}
