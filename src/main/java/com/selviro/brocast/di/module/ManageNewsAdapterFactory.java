/*
 * Supplies ManageNewsAdapter instances from ChannelNewsModule.provideNewsAdapter(), calling it on
 * every get() and throwing NullPointerException instead of returning null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageNewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageNewsAdapterFactory implements Factory<ManageNewsAdapter> {
  private final ChannelNewsModule module;

  public ManageNewsAdapterFactory(ChannelNewsModule module) {
    // With assertions off, a null module passes here and fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ManageNewsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideNewsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageNewsAdapter> create(ChannelNewsModule module) {
    return new ManageNewsAdapterFactory(module);
  }
}
