/*
 * Dagger members injector for CollectActivity: it fills the base activity's presenter through
 * BaseActivityMembersInjector and then sets viewPagerAdapter from its provider. Both providers are
 * fixed at construction and are asserted non-null when assertions are enabled.
 */
package com.selviro.brocast.module.mine.collect;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.Presenter;

import javax.inject.Provider;

public final class CollectActivityMembersInjector implements MembersInjector<CollectActivity> {
  private final Provider<Presenter> presenterProvider;

  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  public CollectActivityMembersInjector(
      Provider<Presenter> presenterProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewPagerAdapterProvider != null;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
  }

  @Override
  public void injectMembers(CollectActivity instance) {
    // Fails fast with a NullPointerException instead of injecting into nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    // CollectActivity.initViews later overwrites this field with its own adapter.
    instance.viewPagerAdapter = viewPagerAdapterProvider.get();
  }

  public static MembersInjector<CollectActivity> create(
      Provider<Presenter> presenterProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    return new CollectActivityMembersInjector(presenterProvider, viewPagerAdapterProvider);
  }

  /**
   * Sets only the adapter field, without the base presenter injection that injectMembers also
   * performs.
   */
  public static void injectViewPagerAdapter(
      CollectActivity instance, Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    instance.viewPagerAdapter = viewPagerAdapterProvider.get();
  }
}
