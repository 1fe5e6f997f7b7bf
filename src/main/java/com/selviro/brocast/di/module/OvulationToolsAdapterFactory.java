/*
 * Dagger factory supplying the BaseQuickAdapter from OvulationToolsModule, with one module call
 * per get() and no caching here.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OvulationToolsAdapterFactory implements Factory<BaseQuickAdapter> {
    private final OvulationToolsModule module;

    public OvulationToolsAdapterFactory(OvulationToolsModule module) {
        // The assert fires only with JVM assertions enabled; without them a null module is caught
        // later, as a NullPointerException inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        return Preconditions.checkNotNull(module.provideOvulationToolsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(OvulationToolsModule module) {
        return new OvulationToolsAdapterFactory(module);
    }
}
