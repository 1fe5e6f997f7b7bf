/*
 * Dagger Factory that yields the raw BaseQuickAdapter built by FollowAndFansModule, throwing when
 * the module returns null. Each get() calls the module afresh.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowAndFansAdapterFactory implements Factory<BaseQuickAdapter> {
    private final FollowAndFansModule module;

    public FollowAndFansAdapterFactory(FollowAndFansModule module) {
        // Only enforced when assertions are on; otherwise a null module throws a
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        return provideAdapter();
    }

    public BaseQuickAdapter provideAdapter() {
        // If provideAdapter returns null, a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(
                module.provideAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(FollowAndFansModule module) {
        return new FollowAndFansAdapterFactory(module);
    }

}
