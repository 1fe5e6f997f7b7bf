/*
 * Dagger members injector for MineIntroductionActivity that holds a presenter provider and an
 * adapter provider. injectMembers rejects a null instance and hands the activity and presenter
 * provider to BaseActivityMembersInjector.injectActivityWithProvider. It then sets
 * viewPagerAdapter from the adapter provider. injectAdapter performs only that last assignment.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MineIntroductionActivityMembersInjector implements MembersInjector<MineIntroductionActivity> {
  private final Provider<RequestPresenter> presenterProvider;
  private final Provider<ViewPagerAdapter> adapterProvider;

  public MineIntroductionActivityMembersInjector(Provider<RequestPresenter> presenterProvider, Provider<ViewPagerAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MineIntroductionActivity> create(Provider<RequestPresenter> presenterProvider, Provider<ViewPagerAdapter> adapterProvider) {    
    return new MineIntroductionActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MineIntroductionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    // Each call takes a value from adapterProvider.get(); whether it is a new object depends on
    // how the provider is scoped.
    instance.viewPagerAdapter = adapterProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check on instance, so a null instance throws
   * NullPointerException at the field write.
   */
  public static void injectAdapter(MineIntroductionActivity instance, Provider<ViewPagerAdapter> adapterProvider) {
    instance.viewPagerAdapter = adapterProvider.get();
  }
}
