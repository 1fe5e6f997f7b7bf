/*
 * Dagger-generated injector that fills ReleaseLessonActivity's injected members from
 * ReleaseLessonModule, keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ReleaseLessonModule;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ReleaseLessonModule.class)
public interface ReleaseLessonComponent {
    void inject(ReleaseLessonActivity activity);
}
