/*
 * Dagger module for an integration-detail screen. Under ActivityScope, it builds an
 * IntegrationDetailPresenter typed as RequestPresenter from the IntegrationDetailActivity and an
 * orderId string.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailPresenter;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationDetailModule {

    private final IntegrationDetailActivity activity;
    private final String orderId;

    public IntegrationDetailModule(IntegrationDetailActivity activity, String orderId) {
        this.activity = activity;
        // orderId is stored as given and passed unchanged to the presenter; it is not validated
        // here.
        this.orderId = orderId;
    }

    @Provides
    @ActivityScope
    public RequestPresenter providePresenter() {
        // Each call makes a new presenter from the same activity and orderId.
        return new IntegrationDetailPresenter(activity, orderId);
    }

}
