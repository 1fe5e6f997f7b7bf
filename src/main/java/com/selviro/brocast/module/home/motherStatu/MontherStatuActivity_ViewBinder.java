/*
 * ButterKnife binder for MontherStatuActivity: bind delegates to bindActivity, which returns a
 * MontherStatuActivity_Unbinder built from the target, finder and source.
 */
package com.selviro.brocast.module.home.motherStatu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MontherStatuActivity_ViewBinder implements ViewBinder<MontherStatuActivity> {
  @Override
  public Unbinder bind(Finder finder, MontherStatuActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, MontherStatuActivity target, Object source) {
    return new MontherStatuActivity_Unbinder<>(target, finder, source);
  }
}
