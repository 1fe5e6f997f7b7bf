/*
 * Dagger-generated injector that fills IntegrationExchangeActivity's injected members from
 * IntegrationExchangeModule, holding ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.IntegrationExchangeModule;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IntegrationExchangeModule.class)
public interface IntegrationExchangeComponent {
    void inject(IntegrationExchangeActivity activity);
}
