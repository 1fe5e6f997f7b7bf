/*
 * Fills a FollowAndFansFragment's injected members from two providers. The presenter provider goes
 * to the shared fragment helper, and then the adapter field gets the value its own provider
 * returns. create() is only a static shortcut for the constructor, and injectMembers refuses a
 * null fragment before it touches either provider.
 */
package com.selviro.brocast.module.mine.follow;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.selviro.brocast.module.base.SearchPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

/**
 * Injects the presenter through the shared fragment helper, then sets the adapter field.
 */
public final class FollowAndFansFragment_MembersInjector implements MembersInjector<FollowAndFansFragment> {
  private final Provider<SearchPresenter> presenterProvider;
  private final Provider<BaseQuickAdapter> adapterProvider;

  public FollowAndFansFragment_MembersInjector(Provider<SearchPresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored as it
    // is, and the adapter one fails at get() in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FollowAndFansFragment> create(Provider<SearchPresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    return new FollowAndFansFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FollowAndFansFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }
}
