/*
 * Dagger factory that supplies VideoListModule's BaseQuickAdapter, a new ViewPointMultiListAdapter
 * per get() since the module constructs one each call.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoListAdapterFactory implements Factory<BaseQuickAdapter> {
    private final VideoListModule module;

    public VideoListAdapterFactory(VideoListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        // A null result would be turned into a NullPointerException carrying this message instead
        // of being returned.
        return Preconditions.checkNotNull(module.provideVideoListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(VideoListModule module) {
        return new VideoListAdapterFactory(module);
    }
}
