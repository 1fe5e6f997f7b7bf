package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.MapView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for MapView that calls AboutModule.provideAboutPresenter. It keeps no cache, so every
 * get() asks the module again.
 */
public final class ActivityPresenterFactory implements Factory<MapView> {
    private final AboutModule module;
 
  public ActivityPresenterFactory(AboutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
    public MapView get() {
        return providePresenter();
    }

    public  MapView providePresenter() {
        // If the module returns null, this throws NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideAboutPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapView> create(AboutModule module) {
        return new ActivityPresenterFactory(module);
    }

}
