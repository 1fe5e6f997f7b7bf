/*
 * Dagger MembersInjector for IntegrationExchangeActivity. Each injectMembers call hands the
 * activity and the one stored presenter provider to the shared base-activity helper, after
 * refusing a null activity.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to the activity through the shared base-activity helper.
 */
public final class IntegrationExchangeActivityMembersInjector implements MembersInjector<IntegrationExchangeActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public IntegrationExchangeActivityMembersInjector(Provider<RequestPresenter> presenterProvider) {
    // Enforced only with assertions on; without them a null provider is stored silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegrationExchangeActivity> create(Provider<RequestPresenter> presenterProvider) {
    // Equivalent to calling the constructor directly.
    return new IntegrationExchangeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegrationExchangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
