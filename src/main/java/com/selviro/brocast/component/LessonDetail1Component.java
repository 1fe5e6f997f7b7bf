/*
 * Dagger-generated injector that fills LessonDetail1Activity's injected members from
 * LessonDetailModule, keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.LessonDetailModule;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetail1Activity;

import dagger.Component;

@ActivityScope
@Component(modules = LessonDetailModule.class)
public interface LessonDetail1Component {
    void inject(LessonDetail1Activity activity);
}
