/*
 * Dagger-generated injector that populates FetalMovementActivity's injected members from
 * FetalMovementModule, with ActivityScope bindings held once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.FetalMovementModule;
import com.selviro.brocast.module.mine.toolsDetail.fetalMovement.FetalMovementActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FetalMovementModule.class)
public interface FetalMovementComponent {
    void inject(FetalMovementActivity activity);
}
