/*
 * Dagger-generated injector that fills HospitalGuideActivity's injected members from
 * HospitalGuideModule, keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.HospitalGuideModule;
import com.selviro.brocast.module.mine.hospitalGuide.HospitalGuideActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HospitalGuideModule.class)
public interface HospitalGuideComponent {
    void inject(HospitalGuideActivity activity);
}
