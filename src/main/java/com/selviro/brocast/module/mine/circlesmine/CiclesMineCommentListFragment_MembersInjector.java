/*
 * Dagger members injector for the comment list fragment. injectMembers rejects a null target, lets
 * BaseFragmentMembersInjector inject the presenter from its provider, and then sets the adapter
 * field from adapterProvider.get(). injectAdapter repeats only that last step.
 */
package com.selviro.brocast.module.mine.circlesmine;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.CiclesMineCommentListAdapter;
import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import javax.inject.Provider;

public final class CiclesMineCommentListFragment_MembersInjector implements MembersInjector<CiclesMineCommentListFragment> {
  private final Provider<RequestPresenter> presenterProvider;
  private final Provider<CiclesMineCommentListAdapter> adapterProvider;

  public CiclesMineCommentListFragment_MembersInjector(Provider<RequestPresenter> presenterProvider, Provider<CiclesMineCommentListAdapter> adapterProvider) { 
    // Both asserts run only with assertions enabled; without them, null providers pass the
    // constructor and fail later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CiclesMineCommentListFragment> create(Provider<RequestPresenter> presenterProvider, Provider<CiclesMineCommentListAdapter> adapterProvider) { 
      return new CiclesMineCommentListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  
  @Override
  public void injectMembers(CiclesMineCommentListFragment instance) { 
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, this.presenterProvider);
    // The adapter is assigned after the base presenter step.
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(CiclesMineCommentListFragment instance, Provider<CiclesMineCommentListAdapter> adapterProvider) { 
    instance.adapter = adapterProvider.get();
  }
}
