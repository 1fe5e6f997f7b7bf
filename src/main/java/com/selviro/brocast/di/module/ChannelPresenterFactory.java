/*
 * Lets Dagger obtain the ChannelModule's presenter. The factory keeps the module and the
 * DaoSession and RxBus providers, and get() resolves both providers in that order before calling
 * providePresenter with them.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.circles.channel.ChannelPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelPresenterFactory implements Factory<ChannelPresenter> {
    private final ChannelModule module;
    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<RxBus> appConfigProvider;

    public ChannelPresenterFactory(ChannelModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> appConfigProvider) {
        // These checks depend on Java assertions being on; with them off, a null module only fails
        // when get() dereferences it.
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public ChannelPresenter get() {
        // This class keeps no instance, so each get() calls the module again.
        return Preconditions.checkNotNull(
                module.providePresenter(daoSessionProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChannelPresenter> create(ChannelModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> appConfigProvider) {
        return new ChannelPresenterFactory(module, daoSessionProvider, appConfigProvider);
    }
}
