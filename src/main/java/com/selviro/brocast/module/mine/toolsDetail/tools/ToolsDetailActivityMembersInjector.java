/*
 * Dagger members injector for ToolsDetailActivity. injectMembers sets the presenter through
 * BaseActivityMembersInjector and then sets the adapter field from its provider; injectAdapter
 * sets only the adapter. create is a static factory.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.Presenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ToolsDetailActivityMembersInjector implements MembersInjector<ToolsDetailActivity> {
  private final Provider<Presenter> presenterProvider;
  private final Provider<BaseQuickAdapter> adapterProvider;

  public ToolsDetailActivityMembersInjector(Provider<Presenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ToolsDetailActivity> create(Provider<Presenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {      return new ToolsDetailActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ToolsDetailActivity instance) {  
    // A null activity fails before either provider is asked. The constructor's asserts run only
    // when JVM assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    // Each injection calls get once, so whether activities share an adapter depends on the
    // provider's scope.
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(ToolsDetailActivity instance, Provider<BaseQuickAdapter> adapterProvider) {    instance.adapter = adapterProvider.get();
  }
}
