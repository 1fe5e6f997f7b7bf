/*
 * Butter Knife entry point that binds a ViewPointListFragment by creating its
 * ViewPointListFragment_ViewBinding, which is also the returned Unbinder.
 */
package com.selviro.brocast.module.mine.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewPointListFragment_ViewBinder implements ViewBinder<ViewPointListFragment> {
  @Override
  public Unbinder bind(Finder finder, final ViewPointListFragment target, Object source) {
    return new ViewPointListFragment_ViewBinding<>(target, finder, source);
  }
}
