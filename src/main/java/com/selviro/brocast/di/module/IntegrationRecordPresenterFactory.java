/*
 * Factory that obtains a Presenter from IntegrationRecordModule and rejects a null result. The
 * constructor and create() both tie it to one module, and get() delegates to providePresenter().
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationRecordPresenterFactory implements Factory<Presenter> {
    private final IntegrationRecordModule module;

    public IntegrationRecordPresenterFactory(IntegrationRecordModule module) {
        // Checked only when assertions are enabled; a null module otherwise fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter get() {
        return providePresenter();
    }

    public Presenter providePresenter() {
        // If providePresenter returns null, a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(IntegrationRecordModule module) {
        return new IntegrationRecordPresenterFactory(module);
    }

}
