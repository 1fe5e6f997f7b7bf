/*
 * Dagger members injector for HomeActivity: it holds the presenter provider given to create() or
 * the constructor, and injectMembers rejects a null activity with NullPointerException before
 * handing the activity and provider to BaseActivityMembersInjector.
 */
package com.selviro.brocast.module.home;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector
    implements MembersInjector<HomeActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public HomeActivityMembersInjector(Provider<RequestPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider passes.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<RequestPresenter> presenterProvider) {
    return new HomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
