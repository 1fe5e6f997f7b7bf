/*
 * Injects a NewsArticleActivity's dependencies. injectMembers passes the presenter provider to
 * BaseActivityMembersInjector, then sets the activity's adapter field from the adapter provider.
 */
package com.selviro.brocast.module.news.article;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsArticleActivity_MembersInjector
    implements MembersInjector<NewsArticleActivity> {
  private final Provider<NewsArticlePresenter> presenterProvider;
  private final Provider<BaseQuickAdapter> adapterProvider;


  @Override
  public void injectMembers(NewsArticleActivity instance) {
    injectActivity(instance);
  }

  public NewsArticleActivity_MembersInjector(
      Provider<NewsArticlePresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    // Null providers are rejected here only when assertions are enabled; otherwise the null is
    // stored and the NullPointerException surfaces later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewsArticleActivity> create(
      Provider<NewsArticlePresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {

    return new NewsArticleActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  public  void injectActivity(NewsArticleActivity instance) {
    // A null activity is rejected before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter and leaves the presenter alone, unlike injectActivity. A null instance
   * fails on the field write.
   */
  public static  void injectAdapter(
      NewsArticleActivity instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
