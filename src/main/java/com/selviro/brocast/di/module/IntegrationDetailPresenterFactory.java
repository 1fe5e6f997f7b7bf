/*
 * Dagger Factory that obtains a RequestPresenter from IntegrationDetailModule and rejects a null
 * result. Nothing is cached here, so each get() goes back to the module.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationDetailPresenterFactory implements Factory<RequestPresenter> {
    private final IntegrationDetailModule module;

    public IntegrationDetailPresenterFactory(IntegrationDetailModule module) {
        // This fires only with assertions enabled; otherwise a null module shows up as a
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        return providePresenter();
    }

    public RequestPresenter providePresenter() {
        // checkNotNull throws NullPointerException with this message when providePresenter returns
        // null.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(IntegrationDetailModule module) {
        return new IntegrationDetailPresenterFactory(module);
    }

}
