/*
 * Entry point Butter Knife uses to bind FetalMovementRuleActivity: bind delegates to
 * createUnbinder, which builds the unbinder that assigns the views and returns it for later
 * unbinding.
 */
package com.selviro.brocast.module.mine.toolsDetail.FetalMovementRule;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FetalMovementRuleActivity_ViewBinder implements ViewBinder<FetalMovementRuleActivity> {
  @Override
  public Unbinder bind(Finder finder, FetalMovementRuleActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FetalMovementRuleActivity target, Object source) {
    return new FetalMovementRuleActivityUnbinder<>(target, finder, source);
  }
}
