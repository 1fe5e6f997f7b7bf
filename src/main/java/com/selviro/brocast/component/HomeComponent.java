/*
 * Dagger-generated injector filling HomeActivity's injected members from HomeModule, keeping
 * ActivityScope bindings per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.HomeModule;
import com.selviro.brocast.module.home.HomeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeActivity activity);
}
