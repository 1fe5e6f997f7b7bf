/*
 * Dagger Factory that asks FetalMovementModule for its RequestPresenter and throws when that
 * result is null. Since nothing is cached here, each get() calls the module again.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FetalMovementPresenterFactory implements Factory<RequestPresenter> {
    private final FetalMovementModule module;

    public FetalMovementPresenterFactory(FetalMovementModule module) {
        // This assertion only fires with assertions enabled; without it, a null module throws at
        // the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        return providePresenter();
    }

    public RequestPresenter providePresenter() {
        // A null presenter is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(FetalMovementModule module) {
        return new FetalMovementPresenterFactory(module);
    }
}
