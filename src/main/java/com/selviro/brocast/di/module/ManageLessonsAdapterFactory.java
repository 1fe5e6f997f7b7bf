/*
 * Supplies a ManageLessonsAdapter by calling ChannelNewsModule.provideLessonsAdapter() on each
 * get() and turning a null result into a NullPointerException. This class holds only the module
 * and caches nothing.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageLessonsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageLessonsAdapterFactory implements Factory<ManageLessonsAdapter> {
  private final ChannelNewsModule module;

  public ManageLessonsAdapterFactory(ChannelNewsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ManageLessonsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideLessonsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageLessonsAdapter> create(ChannelNewsModule module) {
    return new ManageLessonsAdapterFactory(module);
  }
}
