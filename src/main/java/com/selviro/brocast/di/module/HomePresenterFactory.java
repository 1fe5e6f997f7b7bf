/*
 * Factory that obtains a RequestPresenter from HomeModule and throws when that presenter is null.
 * get() forwards to providePresenter(), and create() is a static shortcut for the constructor.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterFactory implements Factory<RequestPresenter> {
    private final HomeModule module;

    public HomePresenterFactory(HomeModule module) {
        // Checked only under enabled assertions; a null module otherwise fails on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        return providePresenter();
    }

    public RequestPresenter providePresenter() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(HomeModule module) {
        return new HomePresenterFactory(module);
    }

}
