/*
 * Dagger module for the exchange-detail screen. Under ActivityScope, it creates an
 * IntegrationExchangeDetailPresenter, typed as Presenter, from the
 * IntegrationExchangeDetailActivity and an exchangeId string.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailPresenter;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationExchangeDetailModule {

    private final IntegrationExchangeDetailActivity activity;
    private final String exchangeId;

    public IntegrationExchangeDetailModule(IntegrationExchangeDetailActivity activity, String exchangeId) {
        this.activity = activity;
        // exchangeId is kept exactly as passed and reaches the presenter unchanged; nothing here
        // checks it for null or empty.
        this.exchangeId = exchangeId;
    }

    @Provides
    @ActivityScope
    public Presenter providePresenter() {
        // Each call returns a new presenter built from the stored activity and exchangeId.
        return new IntegrationExchangeDetailPresenter(activity, exchangeId);
    }
}
