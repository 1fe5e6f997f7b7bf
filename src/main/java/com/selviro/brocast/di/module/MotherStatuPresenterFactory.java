/*
 * Supplies MotherStatuModule's RequestPresenter by calling provideMotherStatuPresenter on each
 * get(), so every call creates a new MotherStatuPresenter. Caching for the activity scope must
 * come from outside this factory.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MotherStatuPresenterFactory implements Factory<RequestPresenter> {
  private final MotherStatuModule module;

  public MotherStatuPresenterFactory(MotherStatuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestPresenter get() {
    return provideMotherStatuPresenter();
  }

  public RequestPresenter provideMotherStatuPresenter() {
    // A null presenter triggers NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideMotherStatuPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestPresenter> create(MotherStatuModule module) {
    return new MotherStatuPresenterFactory(module);
  }
}
