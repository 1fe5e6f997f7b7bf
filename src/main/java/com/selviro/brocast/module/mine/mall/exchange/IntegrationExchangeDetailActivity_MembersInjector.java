/*
 * Supplies the presenter to an IntegrationExchangeDetailActivity. create wraps a Provider, and
 * injectMembers rejects a null activity and passes the activity and the provider to
 * BaseActivityMembersInjector. The provider is stored once and read on each injection.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationExchangeDetailActivity_MembersInjector implements MembersInjector<IntegrationExchangeDetailActivity> {
  private final Provider<Presenter> presenterProvider;

  public IntegrationExchangeDetailActivity_MembersInjector(Provider<Presenter> presenterProvider) {  
    // The assert is checked only when Java assertions are enabled. Otherwise a null provider is
    // stored, and the failure shows up only later.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegrationExchangeDetailActivity> create(Provider<Presenter> presenterProvider) {
      return new IntegrationExchangeDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegrationExchangeDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter itself is assigned inside the shared helper, not in this class.
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }

}
