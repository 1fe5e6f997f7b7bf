/*
 * Dagger-generated injector that populates IntegrationExchangeDetailActivity's injected members
 * from IntegrationExchangeDetailModule, with any ActivityScope binding kept once per component
 * instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.IntegrationExchangeDetailModule;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IntegrationExchangeDetailModule.class)
public interface IntegrationExchangeDetailComponent {
    void inject(IntegrationExchangeDetailActivity activity);
}
