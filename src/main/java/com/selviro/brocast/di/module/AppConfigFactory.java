package com.selviro.brocast.di.module;

import com.selviro.brocast.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the EventBus from provideAppConfig(). A null bus given to AppModule fails here at
 * get().
 */
public final class AppConfigFactory implements Factory<RxBus> {
  private final AppModule module;

  public AppConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxBus get() {
    return Preconditions.checkNotNull(
        module.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxBus> create(AppModule module) {
    return new AppConfigFactory(module);
  }
}
