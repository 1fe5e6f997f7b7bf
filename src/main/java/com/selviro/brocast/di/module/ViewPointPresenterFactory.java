/*
 * Wraps ViewPointListModule.providePresenter() as a Factory<ViewPointListPresenter>. Each get()
 * asks the module for a presenter built from its fragment and type, and a null result throws
 * NullPointerException with the message below.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.article.ViewPointListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPointPresenterFactory implements Factory<ViewPointListPresenter> {
    private final ViewPointListModule module;

    public ViewPointPresenterFactory(ViewPointListModule module) {
        // Active only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ViewPointListPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewPointListPresenter> create(ViewPointListModule module) {
        return new ViewPointPresenterFactory(module);
    }
}
