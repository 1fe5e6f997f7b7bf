/*
 * Dagger members injector for ToolsCommonActivity that sets only the presenter, through
 * BaseActivityMembersInjector, from the provider given at construction; create is a static factory
 * for it.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ToolsCommonActivityMembersInjector implements MembersInjector<ToolsCommonActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public ToolsCommonActivityMembersInjector(Provider<RequestPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ToolsCommonActivity> create(Provider<RequestPresenter> presenterProvider) {      return new ToolsCommonActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ToolsCommonActivity instance) {  
    // A null activity fails here before the provider is asked. The asserts above run only when JVM
    // assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }

}
