/*
 * Turns FeedBackFAQModule's presenter method into a Factory of RequestPresenter, calling it on
 * each get without caching.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackFAQPresenterFactory implements Factory<RequestPresenter> {
  private final FeedBackFAQModule module;

  public FeedBackFAQPresenterFactory(FeedBackFAQModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * A null from the module is turned into NullPointerException here, so callers never receive null
   * from this factory.
   */
  @Override
  public RequestPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideFeedBackFAQPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestPresenter> create(FeedBackFAQModule module) {  
    return new FeedBackFAQPresenterFactory(module);
  }
}
