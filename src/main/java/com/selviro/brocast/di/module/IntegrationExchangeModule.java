/*
 * Dagger module for the exchange screen. Under ActivityScope, it builds an
 * IntegrationExchangePresenter, typed as RequestPresenter, from one IntegrationExchangeActivity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangePresenter;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationExchangeModule {

    private final IntegrationExchangeActivity activity;

    public IntegrationExchangeModule(IntegrationExchangeActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public RequestPresenter providePresenter() {
        // The presenter gets the stored activity. Each call creates a new instance, and reuse
        // within the scope comes from the scoped binding.
        return new IntegrationExchangePresenter(activity);
    }

}
