/*
 * Binds a CirclesReleaseActivity's views by returning a new CirclesReleaseActivityViewBinding for
 * the given finder and source.
 */
package com.selviro.brocast.module.circles.release;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CirclesReleaseActivity_ViewBinder implements ViewBinder<CirclesReleaseActivity> {
  @Override
  public Unbinder bind(Finder finder, CirclesReleaseActivity target, Object source) {
    return new CirclesReleaseActivityViewBinding<>(target, finder, source);
  }
}
