/*
 * Exposes ChannelModule.provideManageAdapter() to Dagger; because that provider is unscoped and
 * this class keeps nothing, each get() yields a newly constructed ManageAdapter, checked against
 * null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageAdapterFactory implements Factory<ManageAdapter> {
    private final ChannelModule module;

    public ManageAdapterFactory(ChannelModule module) {
        // Only evaluated with assertions on.
        assert module != null;
        this.module = module;
    }

    @Override
    public ManageAdapter get() {
        return Preconditions.checkNotNull(
                module.provideManageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ManageAdapter> create(ChannelModule module) {
        return new ManageAdapterFactory(module);
    }
}
