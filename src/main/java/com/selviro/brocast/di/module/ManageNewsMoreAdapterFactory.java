/*
 * Hands Dagger a ManageNewsMoreAdapter from ChannelNewsModule.provideNewsMoreAdapter(). get()
 * repeats that call each time with no caching here, and a null result becomes a
 * NullPointerException.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageNewsMoreAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageNewsMoreAdapterFactory implements Factory<ManageNewsMoreAdapter> {
  private final ChannelNewsModule module;

  public ManageNewsMoreAdapterFactory(ChannelNewsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ManageNewsMoreAdapter get() {
    return Preconditions.checkNotNull(
        module.provideNewsMoreAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method doing the same as the constructor, including its assert.
   */
  public static Factory<ManageNewsMoreAdapter> create(ChannelNewsModule module) {
    return new ManageNewsMoreAdapterFactory(module);
  }
}
