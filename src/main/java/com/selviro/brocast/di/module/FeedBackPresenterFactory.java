/*
 * Factory that obtains a Presenter from FeedBackModule on every get() and refuses a null result.
 * It keeps nothing between calls.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackPresenterFactory implements Factory<Presenter> {
    private final FeedBackModule module;

    public FeedBackPresenterFactory(FeedBackModule module) {
        // Only checked when assertions are enabled; a null module otherwise throws on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter get() {
        return providePresenter();
    }

    public Presenter providePresenter() {
        // checkNotNull throws NullPointerException with this message when providePresenter returns
        // null.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(FeedBackModule module) {
        return new FeedBackPresenterFactory(module);
    }

}
