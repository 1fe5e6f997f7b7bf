package com.selviro.brocast.module.mine.mall.rule;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that delegates to IntegrationRuleActivityBinding for this screen.
 */
public final class IntegrationRuleActivity_ViewBinder implements ViewBinder<IntegrationRuleActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegrationRuleActivity target, Object source) {
    return new IntegrationRuleActivityBinding<>(target, finder, source);
  }
}
