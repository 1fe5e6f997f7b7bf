/*
 * Dagger factory that supplies ToolsDetailModule's BaseQuickAdapter, a new ToolsAdapter on each
 * get() since the module constructs one per call.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsAdapterFactory implements Factory<BaseQuickAdapter> {
    private final ToolsDetailModule module;

    public ToolsAdapterFactory(ToolsDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        // checkNotNull turns a null from the module into a NullPointerException with this message
        // rather than returning it.
        return Preconditions.checkNotNull(module.provideToolsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(ToolsDetailModule module) {
        return new ToolsAdapterFactory(module);
    }
}
