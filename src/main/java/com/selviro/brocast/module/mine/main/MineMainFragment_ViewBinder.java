/*
 * Butter Knife binder for MineMainFragment. Each bind call creates a new MineMainFragmentBinder
 * over the target and source and returns it as the Unbinder.
 */
package com.selviro.brocast.module.mine.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMainFragment_ViewBinder implements ViewBinder<MineMainFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MineMainFragment target, Object source) {
    return new MineMainFragmentBinder<>(target, finder, source);
  }
}
