package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.MapView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over FetalMovementModule.providePresenter. It does no caching; reuse comes only from the
 * component's scope.
 */
public final class FetalMovementPresenterFactory implements Factory<MapView> {
    private final FetalMovementModule module;

    public FetalMovementPresenterFactory(FetalMovementModule module) {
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

    public static Factory<MapView> create(FetalMovementModule module) {
        return new FetalMovementPresenterFactory(module);
    }
}
