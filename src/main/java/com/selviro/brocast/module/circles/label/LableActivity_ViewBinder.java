/*
 * Binds a LableActivity's views by building a LableActivity_ViewBinding, and the Unbinder it
 * returns undoes that binding.
 */
package com.selviro.brocast.module.circles.label;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LableActivity_ViewBinder implements ViewBinder<LableActivity> {
  @Override
  public Unbinder bind(Finder finder, LableActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, LableActivity target, Object source) {
    return new LableActivity_ViewBinding<LableActivity>(target, finder, source);
  }
}
