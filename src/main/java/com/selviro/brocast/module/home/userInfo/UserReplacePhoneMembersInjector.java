/*
 * Dagger members injector for UserReplaceMobilePhoneActivity: it stores a ReplaceMobilePresenter
 * provider, and each injectMembers call passes the activity and that provider to
 * BaseActivityMembersInjector.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that hands the presenter provider to BaseActivityMembersInjector;
 * UserReplaceMobilePhoneActivity declares no injected fields of its own.
 */
public final class UserReplacePhoneMembersInjector
    implements MembersInjector<UserReplaceMobilePhoneActivity> {
  private final Provider<ReplaceMobilePresenter> presenterProvider;

  public UserReplacePhoneMembersInjector(Provider<ReplaceMobilePresenter> presenterProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<UserReplaceMobilePhoneActivity> create(
      Provider<ReplaceMobilePresenter> presenterProvider) {
    return new UserReplacePhoneMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserReplaceMobilePhoneActivity instance) {
    // A null activity is rejected before it reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
