package com.selviro.brocast.module.mine.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that delegates to MineIntroductionActivityBinding for this screen.
 */
public final class MineIntroductionActivity_ViewBinder implements ViewBinder<MineIntroductionActivity> {
  @Override
  public Unbinder bind(Finder finder, MineIntroductionActivity target, Object source) {
    return new MineIntroductionActivityBinding<>(target, finder, source);
  }
}
