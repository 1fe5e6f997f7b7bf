/*
 * Routes requests for a ManageLessonsMoreAdapter to ChannelNewsModule.provideLessonsMoreAdapter().
 * Each get() makes that call afresh and throws NullPointerException with the message below if the
 * module returns null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageLessonsMoreAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageLessonsMoreAdapterFactory implements Factory<ManageLessonsMoreAdapter> {
  private final ChannelNewsModule module;

  public ManageLessonsMoreAdapterFactory(ChannelNewsModule module) {
    // The assert guards the module only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ManageLessonsMoreAdapter get() {
    return Preconditions.checkNotNull(
        module.provideLessonsMoreAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageLessonsMoreAdapter> create(ChannelNewsModule module) {
    return new ManageLessonsMoreAdapterFactory(module);
  }
}
