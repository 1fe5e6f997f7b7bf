/*
 * Factory that asks IntegrationModule for its RequestPresenter and throws if it is null. get()
 * forwards to providePresenter(), and the static create() simply calls the constructor.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationPresenterFactory implements Factory<RequestPresenter> {
    private final IntegrationModule module;

    public IntegrationPresenterFactory(IntegrationModule module) {
        // Active only with assertions enabled; a null module otherwise fails later, at get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        return providePresenter();
    }

    public RequestPresenter providePresenter() {
        // A null presenter becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(IntegrationModule module) {
        return new IntegrationPresenterFactory(module);
    }

}
