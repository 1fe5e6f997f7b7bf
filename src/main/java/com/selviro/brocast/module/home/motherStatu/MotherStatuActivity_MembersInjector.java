/*
 * Dagger members injector for the activity. The constructor, or create, keeps a presenter provider
 * and an adapter provider. injectMembers passes the activity and the presenter provider to
 * BaseActivityMembersInjector, then fills viewPagerAdapter from the adapter provider.
 * injectAdapter performs only that second step.
 */
package com.selviro.brocast.module.home.motherStatu;

import com.selviro.brocast.adapter.ViewPagerMotherStatuAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotherStatuActivity_MembersInjector
    implements MembersInjector<MotherStatuActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  private final Provider<ViewPagerMotherStatuAdapter> adapterProvider;

  public MotherStatuActivity_MembersInjector(
      Provider<RequestPresenter> presenterProvider, Provider<ViewPagerMotherStatuAdapter> adapterProvider) {
    // These asserts are checked only with JVM assertions enabled; without them a null provider is
    // kept and fails with a NullPointerException when get() is first called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MotherStatuActivity> create(
      Provider<RequestPresenter> presenterProvider, Provider<ViewPagerMotherStatuAdapter> adapterProvider) {
    return new MotherStatuActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MotherStatuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the adapter is assigned, so an exception here leaves viewPagerAdapter unset.
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    instance.viewPagerAdapter = adapterProvider.get();
  }

  /**
   * Does not check instance for null; a null activity fails on the field assignment.
   */
  public static void injectAdapter(
      MotherStatuActivity instance, Provider<ViewPagerMotherStatuAdapter> adapterProvider) {
    instance.viewPagerAdapter = adapterProvider.get();
  }
}
