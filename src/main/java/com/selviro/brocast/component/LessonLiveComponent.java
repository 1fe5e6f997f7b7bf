/*
 * Dagger-generated injector that fills LessonLiveActivity's injected members from
 * LessonLiveModule, keeping ActivityScope bindings once per component.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.LessonLiveModule;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LessonLiveModule.class)
public interface LessonLiveComponent {
    void inject(LessonLiveActivity activity);
}
