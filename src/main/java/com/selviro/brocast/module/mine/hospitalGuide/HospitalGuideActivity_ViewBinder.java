/*
 * Binds a HospitalGuideActivity's views by building a ViewBinding from the given finder and
 * source; the returned Unbinder releases them again.
 */
package com.selviro.brocast.module.mine.hospitalGuide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalGuideActivity_ViewBinder implements ViewBinder<HospitalGuideActivity> {
  @Override public Unbinder bind(Finder finder, final HospitalGuideActivity target, Object source) {
    return new HospitalGuideActivity_ViewBinding<>(target, finder, source);
  }
}
