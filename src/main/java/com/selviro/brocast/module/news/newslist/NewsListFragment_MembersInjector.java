/*
 * Dagger members injector for NewsListFragment. It sets the presenter through
 * BaseFragmentMembersInjector and the adapter from its own provider.
 */
package com.selviro.brocast.module.news.newslist;

import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<NewsListPresenter> presenterProvider;

  private final Provider<BaseQuickAdapter> adapterProvider;

  public NewsListFragment_MembersInjector(
      Provider<NewsListPresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // A null instance is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, through the base helper, and then the adapter.
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<NewsListPresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    return new NewsListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  /**
   * Sets only the adapter, calling get() on the provider each time it runs.
   */
  public static void injectAdapter(
      NewsListFragment instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
