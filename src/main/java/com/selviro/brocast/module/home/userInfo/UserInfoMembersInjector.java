/*
 * Dagger members injector for UserInfoActivity: create or the constructor stores a
 * UserInfoPresenter provider, and each injectMembers call passes the activity with that provider
 * to BaseActivityMembersInjector.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that hands the presenter provider to BaseActivityMembersInjector; UserInfoActivity
 * declares no injected fields of its own.
 */
public final class UserInfoMembersInjector
    implements MembersInjector<UserInfoActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public UserInfoMembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    // This check runs only when assertions are enabled, so without them a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserInfoPresenter> presenterProvider) {
    return new UserInfoMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A null activity is rejected here, so BaseActivityMembersInjector never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
