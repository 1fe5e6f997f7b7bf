/*
 * Dagger factory for NewsMainPresenter that, on each get(), pulls a DaoSession and an RxBus from
 * its two providers and hands them to NewsMainModule, so every call queries both providers and
 * builds a new presenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.news.main.NewsMainPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsMainPresenterFactory implements Factory<NewsMainPresenter> {
    private final NewsMainModule module;
    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<RxBus> rxBusProvider;

    public NewsMainPresenterFactory(NewsMainModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        // These asserts only act when JVM assertions are enabled; otherwise a null argument
        // surfaces later as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public NewsMainPresenter get() {
        // Arguments are evaluated left to right: the DaoSession provider first, then the RxBus
        // provider, then the module; a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideNewsMainPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsMainPresenter> create(NewsMainModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new NewsMainPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
