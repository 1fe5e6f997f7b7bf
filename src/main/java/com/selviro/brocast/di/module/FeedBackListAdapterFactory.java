/*
 * Factory over FeedBackListModule's adapter method, producing a new FeedBackMultiListAdapter per
 * get with no caching of its own.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.FeedBackMultiListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackListAdapterFactory
    implements Factory<FeedBackMultiListAdapter> {
  private final FeedBackListModule module;

  public FeedBackListAdapterFactory(FeedBackListModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * The module reads the fragment's context at call time, not at module construction. A null
   * adapter throws NullPointerException.
   */
  @Override
  public FeedBackMultiListAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideFeedBackListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedBackMultiListAdapter> create(FeedBackListModule module) {  
    return new FeedBackListAdapterFactory(module);
  }
}
