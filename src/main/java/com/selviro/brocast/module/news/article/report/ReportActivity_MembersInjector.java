package com.selviro.brocast.module.news.article.report;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for ReportActivity. It delegates to BaseActivityMembersInjector with the
 * RequestPresenter provider.
 */
public final class ReportActivity_MembersInjector
    implements MembersInjector<ReportActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public ReportActivity_MembersInjector(Provider<RequestPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<RequestPresenter> presenterProvider) {
    return new ReportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }

}
