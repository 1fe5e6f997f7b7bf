/*
 * Wraps BigPhotoModule.providePresenter as a Dagger Factory. It holds the module and two
 * Providers, and each get() first pulls a DaoSession and an RxBus from them, then passes both to
 * the module and returns its ItemPresenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.base.ItemPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BigPhotoPresenterFactory implements Factory<ItemPresenter> {
    private final BigPhotoModule module;
    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<RxBus> appConfigProvider;

    public BigPhotoPresenterFactory(BigPhotoModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> appConfigProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument goes
        // unnoticed until get().
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public ItemPresenter get() {
        // A null from the module raises NullPointerException with this message instead of passing
        // null on.
        return Preconditions.checkNotNull(
                module.providePresenter(daoSessionProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ItemPresenter> create(BigPhotoModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> appConfigProvider) {
        return new BigPhotoPresenterFactory(module, daoSessionProvider, appConfigProvider);
    }
}
