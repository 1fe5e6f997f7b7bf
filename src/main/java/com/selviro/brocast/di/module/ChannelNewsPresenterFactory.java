/*
 * Adapts ChannelNewsModule.provideNewsChannelPresenter to Dagger's Factory. Each get() takes a
 * value from the DaoSession and RxBus providers and asks the module for a model, so which model
 * comes back depends on the module's newsType.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.news.newsChannel.NewsChannelModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelNewsPresenterFactory implements Factory<NewsChannelModel> {
  private final ChannelNewsModule module;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<RxBus> appConfigProvider;

  public ChannelNewsPresenterFactory(
      ChannelNewsModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> appConfigProvider) {
    // Asserts are checked only with assertions enabled, so null arguments may be stored silently.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NewsChannelModel get() {
    // The null check turns a null model into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideNewsChannelPresenter(daoSessionProvider.get(), appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsChannelModel> create(
      ChannelNewsModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> appConfigProvider) {
    return new ChannelNewsPresenterFactory(module, daoSessionProvider, appConfigProvider);
  }
}
