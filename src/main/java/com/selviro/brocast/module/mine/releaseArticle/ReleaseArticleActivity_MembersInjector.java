/*
 * Created once through create with a presenter provider. Each injectMembers call rejects a null
 * activity and then passes the activity and the stored provider to
 * BaseActivityMembersInjector.injectActivityWithProvider.
 */
package com.selviro.brocast.module.mine.releaseArticle;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter of a ReleaseArticleActivity from the provider given at creation.
 */
public final class ReleaseArticleActivity_MembersInjector implements MembersInjector<ReleaseArticleActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public ReleaseArticleActivity_MembersInjector(Provider<RequestPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled, so in practice a null provider is stored
    // without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReleaseArticleActivity> create(Provider<RequestPresenter> presenterProvider) {
    return new ReleaseArticleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReleaseArticleActivity instance) {
    // A null activity fails at once with a clear message, before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, this.presenterProvider);
  }
}
