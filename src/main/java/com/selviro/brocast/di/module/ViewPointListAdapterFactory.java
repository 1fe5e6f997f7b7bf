/*
 * Gives Dagger the raw BaseQuickAdapter from ViewPointListModule.provideAdapter(), which builds a
 * ViewPointMultiListAdapter from the fragment's context. Nothing is cached here, so every get()
 * calls the module again and null-checks the result.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPointListAdapterFactory implements Factory<BaseQuickAdapter> {
    private final ViewPointListModule module;

    public ViewPointListAdapterFactory(ViewPointListModule module) {
        // Evaluated only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        return Preconditions.checkNotNull(
                module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(ViewPointListModule module) {
        return new ViewPointListAdapterFactory(module);
    }
}
