/*
 * Adapts ChannelModule.provideManageMoreAdapter() to Factory; since that provider has no scope and
 * nothing is cached here, every get() returns a new ManageMoreAdapter tied to the module's
 * ChannelActivity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageMoreAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageMoreAdapterFactory implements Factory<ManageMoreAdapter> {
    private final ChannelModule module;

    public ManageMoreAdapterFactory(ChannelModule module) {
        // Skipped unless assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ManageMoreAdapter get() {
        return Preconditions.checkNotNull(
                module.provideManageMoreAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ManageMoreAdapter> create(ChannelModule module) {
        return new ManageMoreAdapterFactory(module);
    }
}
