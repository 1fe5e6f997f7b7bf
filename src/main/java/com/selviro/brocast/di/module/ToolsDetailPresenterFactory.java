/*
 * Dagger factory yielding ToolsDetailModule's Presenter, a new ToolsListPresenter on every get()
 * because the module constructs one per call.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsDetailPresenterFactory implements Factory<Presenter> {
    private final ToolsDetailModule module;

    /**
     * The constructor keeps the module for later get() calls; its assert is evaluated only when
     * assertions are enabled.
     */
    public ToolsDetailPresenterFactory(ToolsDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter get() {
        return Preconditions.checkNotNull(module.provideToolsDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(ToolsDetailModule module) {
        return new ToolsDetailPresenterFactory(module);
    }
}
