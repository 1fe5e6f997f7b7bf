/*
 * Exposes the module's activity adapter under the raw BaseQuickAdapter type, so injection sites
 * ask for BaseQuickAdapter rather than a concrete adapter class.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity adapter from ActivityFragmentModule. Every get() calls the module, and this class
 * caches nothing.
 */
public final class ModuleBaseAdapterFactory implements Factory<BaseQuickAdapter> {
    private final ActivityFragmentModule module;

    public ModuleBaseAdapterFactory(ActivityFragmentModule module) {
        // Checked only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        // A null adapter from the module is rejected with NullPointerException and the message
        // below.
        return Preconditions.checkNotNull(
                module.provideActivityAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(ActivityFragmentModule module) {
        return new ModuleBaseAdapterFactory(module);
    }
}
