/*
 * Adapts CirclesMineListModule's presenter method to Dagger's Factory, returning the result as a
 * RequestPresenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesMineListPresenterFactory implements Factory<RequestPresenter> {
  private final CirclesMineListModule module;

  public CirclesMineListPresenterFactory(CirclesMineListModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Calls the module on every request, so each call yields a new CiclesListPresenter unless a
   * caching provider wraps this factory. A null result throws NullPointerException.
   */
  @Override
  public RequestPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideCirclesMineListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestPresenter> create(CirclesMineListModule module) {  
    return new CirclesMineListPresenterFactory(module);
  }
}
