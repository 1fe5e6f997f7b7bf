/*
 * Dagger-generated injector that fills LessonOnDemandActivity's injected members from
 * LessonOnDemandModule, keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.LessonOnDemandModule;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LessonOnDemandModule.class)
public interface LessonOnDemandComponent {
    void inject(LessonOnDemandActivity activity);
}
