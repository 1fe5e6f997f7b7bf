/*
 * Dagger members injector for CollectListFragment: it stores a CollectPresenter provider, and each
 * injectMembers call passes the fragment with that provider to BaseFragmentMembersInjector.
 */
package com.selviro.brocast.module.mine.collect;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseFragmentMembersInjector;

import javax.inject.Provider;

/**
 * Fills a CollectListFragment's presenter; the list adapter is built by the fragment itself in
 * initViews.
 */
public final class CollectListFragment_MembersInjector implements MembersInjector<CollectListFragment> {
  private final Provider<CollectPresenter> presenterProvider;

  public CollectListFragment_MembersInjector(Provider<CollectPresenter> presenterProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<CollectListFragment> create(Provider<CollectPresenter> presenterProvider) {
    return new CollectListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectListFragment instance) {
    // A null fragment is rejected before it reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
  }
}
