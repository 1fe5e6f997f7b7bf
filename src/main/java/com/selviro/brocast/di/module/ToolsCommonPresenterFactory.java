/*
 * Dagger factory returning ToolsCommonModule's RequestPresenter through the Factory interface,
 * calling the module on each get().
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsCommonPresenterFactory implements Factory<RequestPresenter> {
    private final ToolsCommonModule module;

    public ToolsCommonPresenterFactory(ToolsCommonModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        // No result is cached here, so repeated get() calls yield distinct ShareDetailPresenter
        // objects; a null return raises NullPointerException.
        return Preconditions.checkNotNull(module.provideToolsCommonPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(ToolsCommonModule module) {
        return new ToolsCommonPresenterFactory(module);
    }
}
