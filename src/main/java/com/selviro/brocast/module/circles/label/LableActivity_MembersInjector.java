/*
 * Fills LableActivity's injected fields: it sets the presenter through the shared base-activity
 * helper and fills mAdapter from its provider. create wraps the two providers and injectMembers is
 * the MembersInjector entry point; injectAdapter sets only the adapter.
 */
package com.selviro.brocast.module.circles.label;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.ManageSelectAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.ItemPresenter;

import javax.inject.Provider;

public final class LableActivity_MembersInjector implements MembersInjector<LableActivity> {
  private final Provider<ItemPresenter> presenterProvider;
  private final Provider<ManageSelectAdapter> adapterProvider;

  public LableActivity_MembersInjector(Provider<ItemPresenter> presenterProvider,
       Provider<ManageSelectAdapter> adapterProvider) {  
    // Java assert checks the providers only when assertions are enabled; otherwise a null provider
    // fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LableActivity> create(Provider<ItemPresenter> presenterProvider, 
      Provider<ManageSelectAdapter> adapterProvider) {  
      return new LableActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LableActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(LableActivity instance) {
    // A null activity throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    // get() is called on every injection; whether that yields a new adapter depends on how the
    // provider is scoped.
    instance.mAdapter = adapterProvider.get();
  }

  public static void injectAdapter(LableActivity instance, 
      Provider<ManageSelectAdapter> adapterProvider) {
    instance.mAdapter = adapterProvider.get();
  }
}
