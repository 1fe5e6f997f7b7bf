/*
 * Fills the two injected fields of a CiclesListFragment from providers: the presenter is set
 * through the base fragment's injector, then the adapter. The constructor and create take the same
 * two providers, while injectAdapter sets only the adapter.
 */
package com.selviro.brocast.module.circles.circleslist;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.CiclesListAdapter;
import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import javax.inject.Provider;

public final class CiclesListFragmentMembersInjector implements MembersInjector<CiclesListFragment> {
  private final Provider<RequestPresenter> presenterProvider;

  private final Provider<CiclesListAdapter> adapterProvider;

  public CiclesListFragmentMembersInjector(
      Provider<RequestPresenter> presenterProvider, Provider<CiclesListAdapter> adapterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails only when its get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CiclesListFragment> create(
      Provider<RequestPresenter> presenterProvider, Provider<CiclesListAdapter> adapterProvider) {
    return new CiclesListFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CiclesListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the adapter. Each provider's get runs once per
    // injectMembers, so the fragment holds whatever instance that provider returns.
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(
      CiclesListFragment instance, Provider<CiclesListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
