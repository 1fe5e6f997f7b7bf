/*
 * Exposes CirclesDetailModule's presenter method as a Dagger Factory of RequestPresenter, which
 * DaggerCirclesDetailComponent uses.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesDetailPresenterFactory implements Factory<RequestPresenter> {
  private final CirclesDetailModule module;

  public CirclesDetailPresenterFactory(CirclesDetailModule module) {  
    // Asserts run only with -ea, so a null module normally passes here and fails later as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideCirclesDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestPresenter> create(CirclesDetailModule module) {  
    return new CirclesDetailPresenterFactory(module);
  }
}
