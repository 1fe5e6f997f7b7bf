/*
 * Fills ChannelActivity's injected fields for Dagger. The presenter is set through
 * BaseActivityMembersInjector and each adapter from its own provider. Every injection calls get()
 * on each provider, so whether an activity receives a new or a shared instance depends on how
 * those providers are scoped.
 */
package com.selviro.brocast.module.circles.channel;

import com.selviro.brocast.adapter.ManageAdapter;
import com.selviro.brocast.adapter.ManageMoreAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChannelActivityMembersInjector implements MembersInjector<ChannelActivity> {

  private final Provider<ChannelPresenter> presenterProvider;

  private final Provider<ManageAdapter> checkedAdapterProvider;

  private final Provider<ManageMoreAdapter> uncheckedAdapterProvider;

    @Override
    public void injectMembers(ChannelActivity instance) {
        injectChannelActivity(instance);
    }

    public ChannelActivityMembersInjector(Provider<ChannelPresenter> presenterProvider,
                                          Provider<ManageAdapter> checkedAdapterProvider,
                                          Provider<ManageMoreAdapter> uncheckedAdapterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert checkedAdapterProvider != null;
    this.checkedAdapterProvider = checkedAdapterProvider;
    assert uncheckedAdapterProvider != null;
    this.uncheckedAdapterProvider = uncheckedAdapterProvider;
  }

  public static MembersInjector<ChannelActivity> create(Provider<ChannelPresenter> presenterProvider,
  Provider<ManageAdapter> checkedAdapterProvider,
  Provider<ManageMoreAdapter> uncheckedAdapterProvider) { 
      return new ChannelActivityMembersInjector(presenterProvider, checkedAdapterProvider, uncheckedAdapterProvider);
  }

  public void injectChannelActivity(ChannelActivity instance) {
    // Rejects a null activity up front, before the presenter or either adapter provider is asked
    // for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, through the base activity's injector, and then each adapter is
    // set directly on the package-visible fields.
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    instance.checkedAdapter = checkedAdapterProvider.get();
    instance.uncheckedAdapter = uncheckedAdapterProvider.get();
  }

  /**
   * These static helpers set a single adapter field each and, unlike injectChannelActivity, do not
   * check the instance for null.
   */
  public static void injectCheckedAdapter(ChannelActivity instance,
      Provider<ManageAdapter> checkedAdapterProvider) {
    instance.checkedAdapter = checkedAdapterProvider.get();
  }

  public static void injectUncheckedAdapter(ChannelActivity instance,
      Provider<ManageMoreAdapter> uncheckedAdapterProvider) {
    instance.uncheckedAdapter = uncheckedAdapterProvider.get();
  }
}
