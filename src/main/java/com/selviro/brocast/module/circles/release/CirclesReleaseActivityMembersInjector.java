/*
 * Injects a CirclesReleaseActivity with a presenter and a label adapter, each read from its own
 * Provider. The presenter goes in through the shared base-activity helper, and the adapter is
 * written straight into the labelAdapter field.
 */
package com.selviro.brocast.module.circles.release;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirclesReleaseActivityMembersInjector implements MembersInjector<CirclesReleaseActivity> {
  private final Provider<CirclesReleasePresenter> presenterProvider;
  private final Provider<BaseQuickAdapter> adapterProvider;

  public CirclesReleaseActivityMembersInjector(
      Provider<CirclesReleasePresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later, at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CirclesReleaseActivity> create(
      Provider<CirclesReleasePresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    return new CirclesReleaseActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CirclesReleaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter, so both members are in place once this method
    // returns.
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    instance.labelAdapter = adapterProvider.get();
  }

  /**
   * Sets only labelAdapter and leaves the presenter untouched.
   */
  public static void injectAdapter(
      CirclesReleaseActivity instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.labelAdapter = adapterProvider.get();
  }
}
