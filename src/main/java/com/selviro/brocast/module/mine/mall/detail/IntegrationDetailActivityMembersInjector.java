/*
 * Dagger MembersInjector for IntegrationDetailActivity. It stores one presenter provider and, on
 * each injection, passes it together with the activity to the shared base-activity helper. A null
 * activity is refused with NullPointerException.
 */
package com.selviro.brocast.module.mine.mall.detail;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to the activity through the shared base-activity helper.
 */
public final class IntegrationDetailActivityMembersInjector implements MembersInjector<IntegrationDetailActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public IntegrationDetailActivityMembersInjector(Provider<RequestPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that simply calls the constructor.
   */
  public static MembersInjector<IntegrationDetailActivity> create(Provider<RequestPresenter> presenterProvider) {
    return new IntegrationDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegrationDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
