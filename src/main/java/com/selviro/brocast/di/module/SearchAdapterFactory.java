/*
 * Dagger factory exposing SearchModule's BaseQuickAdapter, giving a new NewsMultiListAdapter on
 * each get() because the module constructs one per call.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAdapterFactory implements Factory<BaseQuickAdapter> {
    private final SearchModule module;

    public SearchAdapterFactory(SearchModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        return Preconditions.checkNotNull(module.provideSearchAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator returning the factory typed as its interface; it does the same as the
     * constructor.
     */
    public static Factory<BaseQuickAdapter> create(SearchModule module) {
        return new SearchAdapterFactory(module);
    }
}
