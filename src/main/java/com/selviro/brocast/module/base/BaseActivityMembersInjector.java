/*
 * Dagger members injector for BaseActivity: it holds a Provider and sets each injected activity's
 * presenter to provider.get(). create returns it typed for BaseActivity, and the static method
 * performs the same assignment with a provider passed in.
 */
package com.selviro.brocast.module.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector<T extends Presenter> implements
    MembersInjector {
  private final Provider<T> provider;

  public BaseActivityMembersInjector(Provider<T> provider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static <T extends Presenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> provider) {
    return new BaseActivityMembersInjector<T>(provider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(Object instance) {
    injectActivity((BaseActivity) instance);
  }

  public void injectActivity(BaseActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static <T extends Presenter> void injectActivityWithProvider(BaseActivity<T> instance,
      Provider<T> provider) {
    instance.presenter = provider.get();
  }
}
