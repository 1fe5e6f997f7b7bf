/*
 * Dagger members injector for FeedBackActivity. It holds one Provider for each injected
 * dependency. injectMembers first fills the presenter through the shared base-activity helper,
 * then assigns viewPagerAdapter.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<Presenter> presenterProvider;
  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  public FeedBackActivity_MembersInjector(Provider<Presenter> presenterProvider, Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider shows up
    // later as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewPagerAdapterProvider != null;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(Provider<Presenter> presenterProvider, Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    return new FeedBackActivity_MembersInjector(presenterProvider, viewPagerAdapterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // Fails fast with a clear message instead of letting the helper throw on the null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    // The provider is asked again on each call, so whether the adapter is shared depends on the
    // provider behind it.
    instance.viewPagerAdapter = viewPagerAdapterProvider.get();
  }
}
