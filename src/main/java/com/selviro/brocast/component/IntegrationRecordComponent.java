/*
 * Dagger-generated injector that populates IntegrationRecordActivity's injected members from
 * IntegrationRecordModule, under FragmentScope, so scoped bindings live once per component.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.IntegrationRecordModule;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivity;

import dagger.Component;

@FragmentScope
@Component(modules = IntegrationRecordModule.class)
public interface IntegrationRecordComponent {
    void inject(IntegrationRecordActivity activity);
}
