/*
 * Butter Knife entry point for WebCommonErrorActivity: bind delegates every lookup to a new
 * WebCommonErrorActivityUnbinder.
 */
package com.selviro.brocast.module.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebCommonErrorActivity_ViewBinder implements ViewBinder<WebCommonErrorActivity> {
  @Override
  public Unbinder bind(Finder finder, WebCommonErrorActivity target, Object source) {
    return new WebCommonErrorActivityUnbinder<>(target, finder, source);
  }
}
