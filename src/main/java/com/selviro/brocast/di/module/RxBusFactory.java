package com.selviro.brocast.di.module;

import com.selviro.brocast.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the EventBus from provideRxBus(). A null bus given to AppModule fails here at
 * get().
 */
public final class RxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public RxBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxBus get() {
    return Preconditions.checkNotNull(
        module.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxBus> create(AppModule module) {
    return new RxBusFactory(module);
  }
}
