/*
 * Dagger factory exposing SelectCategoryModule's Presenter, delegating each get() to the module
 * without caching.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCategoryPresenterFactory implements Factory<Presenter> {
    private final SelectCategoryModule module;

    public SelectCategoryPresenterFactory(SelectCategoryModule module) {
        // The assert guards the module only with runtime assertions enabled; otherwise a null
        // module shows up as a NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter get() {
        return Preconditions.checkNotNull(module.provideSelectCategoryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(SelectCategoryModule module) {
        return new SelectCategoryPresenterFactory(module);
    }
}
