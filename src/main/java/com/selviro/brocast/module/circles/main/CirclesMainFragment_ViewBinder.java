/*
 * Binds a CirclesMainFragment's views by building a CirclesMainFragment_ViewBinding, and the
 * Unbinder it returns undoes that binding.
 */
package com.selviro.brocast.module.circles.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CirclesMainFragment_ViewBinder implements ViewBinder<CirclesMainFragment> {
  @Override
  public Unbinder bind(Finder finder, CirclesMainFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, CirclesMainFragment target, Object source) {
    return new CirclesMainFragment_ViewBinding<CirclesMainFragment>(target, finder, source);
  }
}
