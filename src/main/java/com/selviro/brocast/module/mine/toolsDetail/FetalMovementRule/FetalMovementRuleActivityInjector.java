/*
 * Dagger members injector that fills a FetalMovementRuleActivity's presenter from a Provider of
 * RequestPresenter. create builds an instance, and injectMembers forwards to injectActivity, which
 * rejects a null activity and passes it with the provider to BaseActivityMembersInjector.
 */
package com.selviro.brocast.module.mine.toolsDetail.FetalMovementRule;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import javax.inject.Provider;

public final class FetalMovementRuleActivityInjector implements MembersInjector<FetalMovementRuleActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public FetalMovementRuleActivityInjector(Provider<RequestPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FetalMovementRuleActivity> create(
      Provider<RequestPresenter> presenterProvider) {
    return new FetalMovementRuleActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FetalMovementRuleActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(FetalMovementRuleActivity instance) {
    // A null activity fails here with a NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
