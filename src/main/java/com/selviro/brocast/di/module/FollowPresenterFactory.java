/*
 * Dagger Factory that asks FollowModule for its Presenter on each get() and rejects a null result.
 * This class caches nothing.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowPresenterFactory implements Factory<Presenter> {
    private final FollowModule module;

    public FollowPresenterFactory(FollowModule module) {
        // This holds only when assertions are enabled; otherwise a null module throws at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter get() {
        return providePresenter();
    }

    public Presenter providePresenter() {
        // checkNotNull throws NullPointerException with this message if providePresenter returns
        // null.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(FollowModule module) {
        return new FollowPresenterFactory(module);
    }

}
