/*
 * Butter Knife entry point for BasicActivity: bind builds an ActivityUnbinder from the finder,
 * target and source.
 */
package com.selviro.brocast.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasicActivity_ViewBinder implements ViewBinder<BasicActivity> {
  @Override
  public Unbinder bind(Finder finder, BasicActivity target, Object source) {
    return new ActivityUnbinder<>(target, finder, source);
  }
}
