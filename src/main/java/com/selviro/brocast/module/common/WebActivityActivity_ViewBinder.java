/*
 * Butter Knife entry point for WebActivityActivity: bind passes the finder, target and source to a
 * new WebActivityUnbinder, which does all the view lookups.
 */
package com.selviro.brocast.module.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebActivityActivity_ViewBinder implements ViewBinder<WebActivityActivity> {
  @Override
  public Unbinder bind(Finder finder, WebActivityActivity target, Object source) {
    return new WebActivityUnbinder<>(target, finder, source);
  }
}
