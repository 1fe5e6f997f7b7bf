/*
 * ButterKnife entry point that binds a CiclesListFragment by creating its
 * CiclesListFragmentUnbinder, which also serves as the returned Unbinder.
 */
package com.selviro.brocast.module.circles.circleslist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CiclesListFragment_ViewBinder implements ViewBinder<CiclesListFragment> {
  @Override
  public Unbinder bind(Finder finder, CiclesListFragment target, Object source) {
    return new CiclesListFragmentUnbinder<>(target, finder, source);
  }
}
