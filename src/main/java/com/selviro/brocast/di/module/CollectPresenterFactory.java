/*
 * Wraps CollectModule's presenter method as a Dagger Factory.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.collect.CollectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectPresenterFactory
    implements Factory<CollectPresenter> {
  private final CollectModule module;

  public CollectPresenterFactory(CollectModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Each get calls the module again and returns a new CollectPresenterImpl typed as
   * CollectPresenter. A null result becomes NullPointerException with the message below.
   */
  @Override
  public CollectPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideCollectPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectPresenter> create(CollectModule module) {  
    return new CollectPresenterFactory(module);
  }
}
