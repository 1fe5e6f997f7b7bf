/*
 * Adapts FeedBackListModule's presenter method to Dagger's Factory, typed as the
 * FeedBackListPresenter interface.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.feedback.FeedBackListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackListPresenterFactory
    implements Factory<FeedBackListPresenter> {
  private final FeedBackListModule module;

  public FeedBackListPresenterFactory(FeedBackListModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Calls the module on every get and keeps no instance, so one presenter per scope relies on the
   * caller's caching provider. A null result throws NullPointerException.
   */
  @Override
  public FeedBackListPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideFeedBackListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedBackListPresenter> create(FeedBackListModule module) {  
    return new FeedBackListPresenterFactory(module);
  }
}
