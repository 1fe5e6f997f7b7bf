/*
 * Dagger members injector for FeedBackListFragment. The presenter goes in first through the shared
 * base-fragment helper, then the adapter field is set from its provider.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.adapter.FeedBackMultiListAdapter;
import com.selviro.brocast.module.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackListFragment_MembersInjector implements MembersInjector<FeedBackListFragment> {
  private final Provider<FeedBackListPresenter> presenterProvider;
  private final Provider<FeedBackMultiListAdapter> adapterProvider;

  public FeedBackListFragment_MembersInjector(Provider<FeedBackListPresenter> presenterProvider, Provider<FeedBackMultiListAdapter> adapterProvider) {
    // These asserts take effect only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FeedBackListFragment> create(Provider<FeedBackListPresenter> presenterProvider, Provider<FeedBackMultiListAdapter> adapterProvider) {
    return new FeedBackListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FeedBackListFragment instance) {
    // A null fragment is rejected explicitly, so nothing is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
    // initViews attaches this adapter to the RecyclerView, so the adapter must be set by then.
    instance.adapter = adapterProvider.get();
  }
}
