/*
 * Binds a CirclesDetailActivity's views by building a CirclesDetailActivity_Unbinder, whose
 * constructor does the lookups, and returns it for later unbind.
 */
package com.selviro.brocast.module.circles.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CirclesDetailActivity_ViewBinder implements ViewBinder<CirclesDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CirclesDetailActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * All binding happens inside this constructor call.
   */
  public Unbinder createUnbinder(Finder finder, CirclesDetailActivity target, Object source) {
    return new CirclesDetailActivity_Unbinder<>(target, finder, source);
  }
}
