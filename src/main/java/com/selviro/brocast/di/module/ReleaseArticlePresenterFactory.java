/*
 * Dagger factory that returns ReleaseArticleModule's presenter, asking the module anew on every
 * get() and keeping nothing between calls.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseArticlePresenterFactory implements Factory<RequestPresenter> {
    private final ReleaseArticleModule module;

    public ReleaseArticlePresenterFactory(ReleaseArticleModule module) {
        // The module is checked only through assert, which is inactive unless assertions are
        // enabled at runtime.
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        return Preconditions.checkNotNull(module.provideReleaseArticlePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(ReleaseArticleModule module) {
        return new ReleaseArticlePresenterFactory(module);
    }
}
