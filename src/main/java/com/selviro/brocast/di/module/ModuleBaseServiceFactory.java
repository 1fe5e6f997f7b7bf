/*
 * Makes the Presenter from ActivityFragmentModule available to Dagger under the base Presenter
 * type. A null from the module is turned into a NullPointerException with the fixed message
 * instead of being returned.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Presenter from ActivityFragmentModule.provideActivityPresenter(), calling it again on
 * every get().
 */
public final class ModuleBaseServiceFactory implements Factory<Presenter> {
    private final ActivityFragmentModule module;

    public ModuleBaseServiceFactory(ActivityFragmentModule module) {
        // The assert has effect only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter get() {
        return Preconditions.checkNotNull(
                module.provideActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(ActivityFragmentModule module) {
        return new ModuleBaseServiceFactory(module);
    }
}
