/*
 * Dagger Factory that asks IntegrationExchangeModule for its RequestPresenter on each get() and
 * rejects a null presenter. The factory itself holds nothing between calls.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationExchangePresenterFactory implements Factory<RequestPresenter> {
    private final IntegrationExchangeModule module;

    public IntegrationExchangePresenterFactory(IntegrationExchangeModule module) {
        // Only enforced with assertions enabled; otherwise a null module throws a
        // NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        return providePresenter();
    }

    public RequestPresenter providePresenter() {
        // checkNotNull throws NullPointerException with this message if providePresenter returns
        // null, and otherwise returns the presenter unchanged.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(IntegrationExchangeModule module) {
        return new IntegrationExchangePresenterFactory(module);
    }

}
