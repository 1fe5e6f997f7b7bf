/*
 * Dagger members injector that fills a FetalMovementActivity's presenter from a Provider of
 * RequestPresenter. create wraps the provider, and injectMembers forwards to injectActivity, which
 * refuses a null activity and passes it with the provider to BaseActivityMembersInjector.
 */
package com.selviro.brocast.module.mine.toolsDetail.fetalMovement;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import javax.inject.Provider;

public final class FetalMovementActivityInjector implements MembersInjector<FetalMovementActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public FetalMovementActivityInjector(Provider<RequestPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored
    // unchanged.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FetalMovementActivity> create(
      Provider<RequestPresenter> presenterProvider) {
    return new FetalMovementActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FetalMovementActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(FetalMovementActivity instance) {
    // A null activity fails here with a NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
