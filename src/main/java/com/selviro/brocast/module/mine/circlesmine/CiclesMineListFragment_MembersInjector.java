/*
 * Dagger members injector for the user's circle list fragment. injectMembers throws for a null
 * target, injects the presenter through BaseFragmentMembersInjector, and then assigns the adapter
 * from adapterProvider. The static injectAdapter performs only the adapter assignment.
 */
package com.selviro.brocast.module.mine.circlesmine;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.CiclesListAdapter;
import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import javax.inject.Provider;

public final class CiclesMineListFragment_MembersInjector implements MembersInjector<CiclesMineListFragment> {
  private final Provider<RequestPresenter> presenterProvider;
  private final Provider<CiclesListAdapter> adapterProvider;

  public CiclesMineListFragment_MembersInjector(Provider<RequestPresenter> presenterProvider, Provider<CiclesListAdapter> adapterProvider) { 
    // Assertions run only when enabled, so these checks may not stop null providers at
    // construction.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CiclesMineListFragment> create(Provider<RequestPresenter> presenterProvider, Provider<CiclesListAdapter> adapterProvider) { 
      return new CiclesMineListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  
  @Override
  public void injectMembers(CiclesMineListFragment instance) { 
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, this.presenterProvider);
    // Each injection asks the provider again, so the fragment gets whatever instance the provider
    // returns at that moment.
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(CiclesMineListFragment instance, Provider<CiclesListAdapter> adapterProvider) { 
    instance.adapter = adapterProvider.get();
  }
}
