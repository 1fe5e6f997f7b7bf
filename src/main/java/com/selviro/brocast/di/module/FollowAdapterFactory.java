/*
 * Factory that fetches a ViewPagerAdapter from FollowModule on every get() and rejects a null
 * adapter. No instance is held between calls.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowAdapterFactory  implements Factory<ViewPagerAdapter> {
    private final FollowModule module;

    public FollowAdapterFactory(FollowModule module) {
        // Active only with assertions enabled; a null module would otherwise fail at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ViewPagerAdapter get() {
        return provideViewPagerAdapter();
    }

    public ViewPagerAdapter provideViewPagerAdapter() {
        // checkNotNull turns a null adapter into a NullPointerException with this message, and
        // otherwise passes the adapter through.
        return Preconditions.checkNotNull(
                module.provideViewPagerAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewPagerAdapter> create(FollowModule module) {
        return new FollowAdapterFactory(module);
    }

}
