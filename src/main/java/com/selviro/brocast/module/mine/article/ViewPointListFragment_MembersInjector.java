/*
 * Dagger members injector that fills a ViewPointListFragment's presenter and adapter from two
 * providers.
 */
package com.selviro.brocast.module.mine.article;

import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class ViewPointListFragment_MembersInjector implements dagger.MembersInjector<ViewPointListFragment> {
  private final Provider<ViewPointListPresenter> presenterProvider;
  
  private final Provider<BaseQuickAdapter> adapterProvider;

  public ViewPointListFragment_MembersInjector(
      Provider<ViewPointListPresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<ViewPointListFragment> create(
      Provider<ViewPointListPresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    return new ViewPointListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ViewPointListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ViewPointListFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base fragment injector first, then the adapter is taken
    // from its provider.
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter and leaves the presenter untouched.
   */
  public static void injectAdapter(ViewPointListFragment instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
