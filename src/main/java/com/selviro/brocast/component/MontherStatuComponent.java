/*
 * Dagger-generated injector that fills MontherStatuActivity's injected members from
 * MotherStatuModule, keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.MotherStatuModule;
import com.selviro.brocast.module.home.motherStatu.MontherStatuActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MotherStatuModule.class)
public interface MontherStatuComponent {
    void inject(MontherStatuActivity activity);
}
