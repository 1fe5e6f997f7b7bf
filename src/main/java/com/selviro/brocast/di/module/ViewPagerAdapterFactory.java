/*
 * Dagger factory supplying NewsMainModule's ViewPagerCirclesAdapter, a new adapter on each get()
 * built with the fragment's child fragment manager at that moment.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPagerAdapterFactory implements Factory<ViewPagerCirclesAdapter> {
    private final NewsMainModule module;

    public ViewPagerAdapterFactory(NewsMainModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ViewPagerCirclesAdapter get() {
        // checkNotNull makes a null return fail here with a NullPointerException and this message.
        return Preconditions.checkNotNull(module.provideViewPagerCirclesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewPagerCirclesAdapter> create(NewsMainModule module) {
        return new ViewPagerAdapterFactory(module);
    }
}
