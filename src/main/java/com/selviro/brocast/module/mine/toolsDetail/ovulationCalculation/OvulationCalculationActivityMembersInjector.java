/*
 * Dagger members injector for the activity. It holds a presenter Provider and, for each non-null
 * activity, hands both to BaseActivityMembersInjector, which does the field injection.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.Presenter;

import javax.inject.Provider;

public final class OvulationCalculationActivityMembersInjector implements MembersInjector<OvulationCalculationActivity> {
  private final Provider<Presenter> presenterProvider;

  public OvulationCalculationActivityMembersInjector(Provider<Presenter> presenterProvider) {  
    // The assert only runs when JVM assertions are enabled; otherwise a null provider is stored as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OvulationCalculationActivity> create(Provider<Presenter> presenterProvider) {  
      return new OvulationCalculationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OvulationCalculationActivity instance) {  
    // A null target throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
