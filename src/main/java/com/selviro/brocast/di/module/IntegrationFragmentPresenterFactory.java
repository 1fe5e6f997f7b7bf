/*
 * Dagger Factory that fetches a RequestPresenter from IntegrationFragmentModule and refuses a null
 * result. Each get() calls the module again, because this class caches nothing.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationFragmentPresenterFactory implements Factory<RequestPresenter> {
    private final IntegrationFragmentModule module;

    public IntegrationFragmentPresenterFactory(IntegrationFragmentModule module) {
        // Only checked under enabled assertions; otherwise a null module throws a
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        return providePresenter();
    }

    public RequestPresenter providePresenter() {
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(IntegrationFragmentModule module) {
        return new IntegrationFragmentPresenterFactory(module);
    }

}
