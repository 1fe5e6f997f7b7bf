/*
 * ButterKnife ViewBinder for BaseFragment: bind casts the target to BaseFragment and returns, as
 * the Unbinder, a new BaseFragmentBinder built from the target, finder and source.
 */
package com.selviro.brocast.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (BaseFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, BaseFragment target, Object source) {
    return new BaseFragmentBinder<>(target, finder, source);
  }
}
