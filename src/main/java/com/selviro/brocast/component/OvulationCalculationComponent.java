/*
 * Dagger-generated injector that populates OvulationCalculationActivity's injected members from
 * OvulationCalculationModule, with any ActivityScope binding kept once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.OvulationCalculationModule;
import com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation.OvulationCalculationActivity;

import dagger.Component;

@ActivityScope
@Component(modules = OvulationCalculationModule.class)
public interface OvulationCalculationComponent {
    void inject(OvulationCalculationActivity activity);
}
