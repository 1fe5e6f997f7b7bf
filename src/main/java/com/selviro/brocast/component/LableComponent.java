/*
 * Injects LableActivity from LabelModule. Its builder must receive an ApplicationComponent, whose
 * Context, RxBus and DaoSession the module can use.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.LabelModule;
import com.selviro.brocast.module.circles.label.LableActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LabelModule.class, dependencies = ApplicationComponent.class)
public interface LableComponent {
    void inject(LableActivity activity);
}
