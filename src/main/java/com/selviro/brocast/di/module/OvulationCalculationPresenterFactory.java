/*
 * Dagger factory exposing OvulationCalculationModule's presenter as a Factory<Presenter>, passing
 * each get() straight to the module.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OvulationCalculationPresenterFactory implements Factory<Presenter> {
    private final OvulationCalculationModule module;

    public OvulationCalculationPresenterFactory(OvulationCalculationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter get() {
        // Because the module builds with new, every get() returns a distinct presenter; a null
        // return becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideOvulationCalculationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(OvulationCalculationModule module) {
        return new OvulationCalculationPresenterFactory(module);
    }
}
