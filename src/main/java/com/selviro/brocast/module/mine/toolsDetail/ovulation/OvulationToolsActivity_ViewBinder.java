/*
 * Butter Knife entry point for the ovulation tools screen: bind delegates to bindViews, which
 * builds an OvulationToolsActivityBinder to do the view lookups and returns it as the Unbinder.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OvulationToolsActivity_ViewBinder implements ViewBinder<OvulationToolsActivity> {
  @Override
  public Unbinder bind(Finder finder, OvulationToolsActivity target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, OvulationToolsActivity target, Object source) {
    return new OvulationToolsActivityBinder<OvulationToolsActivity>(target, finder, source);
  }
}
