/*
 * Injects a HospitalGuideActivity by passing it and the Presenter provider to
 * BaseActivityMembersInjector, which fills in the base activity's members. create wraps the
 * provider in a new injector, and injectMembers rejects a null activity with a
 * NullPointerException before delegating.
 */
package com.selviro.brocast.module.mine.hospitalGuide;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.Presenter;

import javax.inject.Provider;

public final class HospitalGuideActivity_MembersInjector implements MembersInjector<HospitalGuideActivity> {
  private final Provider<Presenter> presenterProvider;

  /**
   * The provider is checked only by an assert, which runs only when assertions are enabled.
   */
  public HospitalGuideActivity_MembersInjector(Provider<Presenter> presenterProvider) {  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HospitalGuideActivity> create(Provider<Presenter> presenterProvider) {
      return new HospitalGuideActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HospitalGuideActivity instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
