/*
 * Dagger Factory that pulls a ViewPagerAdapter from a FeedBackModule and throws if the module
 * yields null. Each get() goes back to the module, because this class holds no instance of its
 * own.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackAdapterFactory  implements Factory<ViewPagerAdapter> {
    private final FeedBackModule module;

    public FeedBackAdapterFactory(FeedBackModule module) {
        // Enforced only with assertions on, so a null module otherwise fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ViewPagerAdapter get() {
        return provideViewPagerAdapter();
    }

    public ViewPagerAdapter provideViewPagerAdapter() {
        // A null adapter becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideViewPagerAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewPagerAdapter> create(FeedBackModule module) {
        return new FeedBackAdapterFactory(module);
    }

}
