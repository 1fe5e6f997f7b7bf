/*
 * Entry point Butter Knife uses to bind FetalMovementActivity: bind delegates to createUnbinder,
 * which returns a FetalMovementBinder built for the target and source.
 */
package com.selviro.brocast.module.mine.toolsDetail.fetalMovement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FetalMovementActivity_ViewBinder implements ViewBinder<FetalMovementActivity> {
  @Override
  public Unbinder bind(Finder finder, FetalMovementActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FetalMovementActivity target, Object source) {
    return new FetalMovementBinder<>(target, finder, source);
  }
}
