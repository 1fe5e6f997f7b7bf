/*
 * Dagger members injector for BaseSwipeBackActivity: create returns it typed for that class, and
 * each injection checks the instance for null, then sets its inherited presenter field to
 * provider.get().
 */
package com.selviro.brocast.module.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSwipeBackActivityMembersInjector<T extends Presenter> implements
    MembersInjector {
  private final Provider<T> provider;

  public BaseSwipeBackActivityMembersInjector(Provider<T> provider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static <T extends Presenter> MembersInjector<BaseSwipeBackActivity<T>> create(
      Provider<T> provider) {
    return new BaseSwipeBackActivityMembersInjector<T>(provider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(Object instance) {
    injectSwipeBackActivity((BaseSwipeBackActivity) instance);
  }

  public void injectSwipeBackActivity(BaseSwipeBackActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

}
