/*
 * Fills CirclesMainFragment's injected fields: it sets the presenter through the base-fragment
 * helper and fills mPagerAdapter from its provider. create wraps the providers and injectMembers
 * is the MembersInjector entry point; injectAdapter sets only the adapter.
 */
package com.selviro.brocast.module.circles.main;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;
import com.selviro.brocast.module.base.BaseFragmentMembersInjector;

import javax.inject.Provider;

public final class CirclesMainFragment_MembersInjector implements MembersInjector<CirclesMainFragment> {
  private final Provider<CircleLabelPresenter> presenterProvider;
  private final Provider<ViewPagerCirclesAdapter> adapterProvider;

  public CirclesMainFragment_MembersInjector(Provider<CircleLabelPresenter> presenterProvider,
       Provider<ViewPagerCirclesAdapter> adapterProvider) {  
    // assert runs only when assertions are enabled, so a null provider may instead fail at its
    // first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CirclesMainFragment> create(Provider<CircleLabelPresenter> presenterProvider, 
      Provider<ViewPagerCirclesAdapter> adapterProvider) {  
      return new CirclesMainFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CirclesMainFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CirclesMainFragment instance) {
    if (instance == null) {
      // A null fragment throws NullPointerException before any field is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
    // The presenter is set before the adapter, and get() is called on every injection.
    instance.mPagerAdapter = adapterProvider.get();
  }

  public static void injectAdapter(CirclesMainFragment instance, 
      Provider<ViewPagerCirclesAdapter> adapterProvider) {
    instance.mPagerAdapter = adapterProvider.get();
  }
}
