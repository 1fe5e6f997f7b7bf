/*
 * Dagger members injector for AboutActivity. create wraps a RequestPresenter provider.
 * injectMembers rejects a null activity, then passes the activity and that provider to
 * BaseActivityMembersInjector.injectActivityWithProvider.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public AboutActivityMembersInjector(Provider<RequestPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled at runtime; otherwise a null provider is
    // accepted and stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<RequestPresenter> presenterProvider) {    
    return new AboutActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
