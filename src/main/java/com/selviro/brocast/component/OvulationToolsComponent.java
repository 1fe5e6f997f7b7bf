/*
 * Dagger-generated injector that populates OvulationToolsActivity's injected members from
 * OvulationToolsModule, with ActivityScope bindings kept once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.OvulationToolsModule;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = OvulationToolsModule.class)
public interface OvulationToolsComponent {
    void inject(OvulationToolsActivity activity);
}
