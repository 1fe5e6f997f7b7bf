/*
 * Dagger factory that exposes OvulationToolsModule's RequestPresenter binding through the Factory
 * interface.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RequestPresenter from OvulationToolsModule, calling the module on every get().
 */
public final class OvulationToolsPresenterFactory implements Factory<RequestPresenter> {
    private final OvulationToolsModule module;

    public OvulationToolsPresenterFactory(OvulationToolsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        // Since the module constructs with new, repeated get() calls return different presenters;
        // a null return throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideOvulationToolsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that does the same as the constructor but returns the factory typed as its
     * interface.
     */
    public static Factory<RequestPresenter> create(OvulationToolsModule module) {
        return new OvulationToolsPresenterFactory(module);
    }
}
