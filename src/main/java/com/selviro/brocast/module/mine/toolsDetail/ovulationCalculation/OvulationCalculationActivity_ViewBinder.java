/*
 * ButterKnife entry point: bind creates the binding for the target and source and returns it as
 * the Unbinder that later releases the views.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OvulationCalculationActivity_ViewBinder implements ViewBinder<OvulationCalculationActivity> {
  @Override
  public Unbinder bind(Finder finder, OvulationCalculationActivity target, Object source) {
    return new OvulationCalculationActivityViewBinding<>(target, finder, source);
  }
}
