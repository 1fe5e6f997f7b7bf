/*
 * Dagger factory that hands out the BaseQuickAdapter from NewsListModule's
 * provideNewsMultiListAdapter, asking the module on every get() and keeping no result of its own.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsListAdapterFactory implements Factory<BaseQuickAdapter> {
    private final NewsListModule module;

    public NewsListAdapterFactory(NewsListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so the fault shows at provision.
        return Preconditions.checkNotNull(module.provideNewsMultiListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(NewsListModule module) {
        return new NewsListAdapterFactory(module);
    }
}
