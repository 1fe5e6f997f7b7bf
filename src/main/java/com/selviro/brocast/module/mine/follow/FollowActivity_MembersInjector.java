/*
 * Dagger members injector for FollowActivity. create builds it from one Provider for each injected
 * dependency.
 */
package com.selviro.brocast.module.mine.follow;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.Presenter;

import javax.inject.Provider;

/**
 * Fills the base activity's presenter first, then viewPagerAdapter.
 */
public final class FollowActivity_MembersInjector implements MembersInjector<FollowActivity> {
  private final Provider<Presenter> presenterProvider;

  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  public FollowActivity_MembersInjector(Provider<Presenter> presenterProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    // Checked only when the runtime enables assertions.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewPagerAdapterProvider != null;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
  }

  public static MembersInjector<FollowActivity> create(Provider<Presenter> presenterProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    return new FollowActivity_MembersInjector(presenterProvider, viewPagerAdapterProvider);
  }

  @Override
  public void injectMembers(FollowActivity instance) {
    // A null activity fails here with a clear message instead of inside the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    // The provider is asked afresh on each injection, so whether the same adapter is shared
    // depends on the provider.
    instance.viewPagerAdapter = viewPagerAdapterProvider.get();
  }
}
