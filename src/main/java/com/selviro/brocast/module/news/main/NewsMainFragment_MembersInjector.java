/*
 * Dagger members injector for NewsMainFragment. It keeps providers for the presenter and the pager
 * adapter. injectMembers hands the presenter provider to BaseFragmentMembersInjector and assigns
 * adapter from the adapter provider. create is the static factory that builds this injector.
 */
package com.selviro.brocast.module.news.main;

import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;
import com.selviro.brocast.module.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsMainFragment_MembersInjector implements MembersInjector<NewsMainFragment> {
  private final Provider<NewsMainPresenter> presenterProvider;
  private final Provider<ViewPagerCirclesAdapter> adapterProvider;

  public NewsMainFragment_MembersInjector(
      Provider<NewsMainPresenter> presenterProvider,
      Provider<ViewPagerCirclesAdapter> adapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // when injectMembers uses it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(NewsMainFragment instance) {
    // Rejects a null fragment explicitly, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<NewsMainFragment> create(
      Provider<NewsMainPresenter> presenterProvider,
      Provider<ViewPagerCirclesAdapter> adapterProvider) {
    return new NewsMainFragment_MembersInjector(presenterProvider, adapterProvider);
  }
}
