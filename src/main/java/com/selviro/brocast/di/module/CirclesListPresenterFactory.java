/*
 * Turns CirclesListModule's presenter method into a Factory of RequestPresenter. get calls the
 * module each time and rejects a null result with NullPointerException.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesListPresenterFactory implements Factory<RequestPresenter> {
  private final CirclesListModule module;

  public CirclesListPresenterFactory(CirclesListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideCirclesListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create and the constructor give the same result, but create returns the Factory interface
   * type.
   */
  public static Factory<RequestPresenter> create(CirclesListModule module) {  
    return new CirclesListPresenterFactory(module);
  }
}
