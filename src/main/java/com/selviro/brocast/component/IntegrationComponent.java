/*
 * Dagger-generated injector that fills IntegrationActivity's injected members from
 * IntegrationModule, holding any ActivityScope binding once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.IntegrationModule;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IntegrationModule.class)
public interface IntegrationComponent {
    void inject(IntegrationActivity activity);
}
