/*
 * Dagger members injector for the category activity. The constructor or create keeps the presenter
 * provider, and injectMembers passes the activity together with that provider to
 * BaseActivityMembersInjector, which is its only injection step.
 */
package com.selviro.brocast.module.mine.category;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.Presenter;

import javax.inject.Provider;

public final class SelectCategoryActivity_MembersInjector implements MembersInjector<SelectCategoryActivity> {
  private final Provider<Presenter> presenterProvider;

  public SelectCategoryActivity_MembersInjector(Provider<Presenter> presenterProvider) {  
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCategoryActivity> create(Provider<Presenter> presenterProvider) {  
      return new SelectCategoryActivity_MembersInjector(presenterProvider);
  }

  
  @Override
  public void injectMembers(SelectCategoryActivity instance) {  
    // A null target fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, this.presenterProvider);
  }

  
}
