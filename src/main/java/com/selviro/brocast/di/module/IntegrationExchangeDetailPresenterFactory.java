/*
 * Factory that pulls a Presenter from IntegrationExchangeDetailModule and throws when that result
 * is null. get() forwards to providePresenter(), and create() wraps the constructor.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationExchangeDetailPresenterFactory implements Factory<Presenter> {
    private final IntegrationExchangeDetailModule module;

    public IntegrationExchangeDetailPresenterFactory(IntegrationExchangeDetailModule module) {
        // Checked only when the JVM runs with assertions enabled; a null module otherwise fails at
        // the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter get() {
        return providePresenter();
    }

    public Presenter providePresenter() {
        // If the module yields null, a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(IntegrationExchangeDetailModule module) {
        return new IntegrationExchangeDetailPresenterFactory(module);
    }

}
