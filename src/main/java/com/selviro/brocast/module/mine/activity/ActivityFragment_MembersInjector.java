/*
 * Fills ActivityFragment's injected members. injectMembers rejects a null instance, lets
 * BaseFragmentMembersInjector fill the presenter from presenterProvider, and then sets adapter
 * from one adapterProvider.get() call. injectAdapter sets only the adapter field.
 */
package com.selviro.brocast.module.mine.activity;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.selviro.brocast.module.base.Presenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class ActivityFragment_MembersInjector implements MembersInjector<ActivityFragment> {
  private final Provider<Presenter> presenterProvider;

  private final Provider<BaseQuickAdapter> adapterProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled.
   */
  public ActivityFragment_MembersInjector(
      Provider<Presenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ActivityFragment> create(
      Provider<Presenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    return new ActivityFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ActivityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is filled before the adapter, the same base-first order used by
    // LessonOnDemandActivity_MembersInjector.
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(ActivityFragment instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
