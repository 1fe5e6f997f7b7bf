/*
 * Dagger-generated injector that fills IntegrationDetailActivity's injected members from
 * IntegrationDetailModule, holding ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.IntegrationDetailModule;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IntegrationDetailModule.class)
public interface IntegrationDetailComponent {
    void inject(IntegrationDetailActivity activity);
}
