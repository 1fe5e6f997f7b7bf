package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.MapView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over HomeModule.providePresenter. It keeps no cache; only the component's scope yields
 * reuse.
 */
public final class HomePresenterFactory implements Factory<MapView> {
    private final HomeModule module;

    public HomePresenterFactory(HomeModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MapView get() {
        return providePresenter();
    }

    public MapView providePresenter() {
        // If the module returns null, this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapView> create(HomeModule module) {
        return new HomePresenterFactory(module);
    }

}
