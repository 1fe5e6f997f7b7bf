/*
 * Butter Knife entry point for the activity: bind delegates to bindActivity, whose new
 * MotherStatuActivity_Unbinder performs every lookup and listener setup in its constructor.
 */
package com.selviro.brocast.module.home.motherStatu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MotherStatuActivity_ViewBinder implements ViewBinder<MotherStatuActivity> {
  @Override public Unbinder bind(Finder finder, MotherStatuActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(final Finder finder, final MotherStatuActivity target,
      Object source) {
    return new MotherStatuActivity_Unbinder<>(target, finder, source);
  }
}
