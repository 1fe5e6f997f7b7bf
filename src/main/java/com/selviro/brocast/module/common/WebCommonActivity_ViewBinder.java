/*
 * Butter Knife entry point for WebCommonActivity: bind hands every lookup to a new
 * WebCommonActivityUnbinder.
 */
package com.selviro.brocast.module.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebCommonActivity_ViewBinder implements ViewBinder<WebCommonActivity> {
  @Override
  public Unbinder bind(Finder finder, WebCommonActivity target, Object source) {
    return new WebCommonActivityUnbinder<>(target, finder, source);
  }
}
