/*
 * Provides Dagger with the ShareActivity members injector, which keeps a single SharePresenter
 * provider for its whole life.
 */
package com.selviro.brocast.module.share;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for ShareActivity. It delegates to BaseActivityMembersInjector with the
 * SharePresenter provider.
 */
public final class ShareActivity_MembersInjector
    implements MembersInjector<ShareActivity> {
  private final Provider<SharePresenter> viewProvider;

  public ShareActivity_MembersInjector(Provider<SharePresenter> viewProvider) {
    // The assert is checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<SharePresenter> viewProvider) {
    return new ShareActivity_MembersInjector(viewProvider);
}

  @Override
  public void injectMembers(ShareActivity instance) {
    // A null activity fails here, before anything is passed to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, viewProvider);
  }

}
