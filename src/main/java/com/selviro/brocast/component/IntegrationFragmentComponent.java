/*
 * Declares a Dagger component in FragmentScope, built from IntegrationFragmentModule, whose
 * inject() fills an IntegrationFragment's fields.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.IntegrationFragmentModule;
import com.selviro.brocast.module.mine.mall.main.IntegrationFragment;

import dagger.Component;

@FragmentScope
@Component(modules = IntegrationFragmentModule.class)
public interface IntegrationFragmentComponent {
    void inject(IntegrationFragment fragment);
}
