/*
 * Dagger module holding one ReleaseLessonActivity and building its RequestPresenter from it.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonPresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Binds RequestPresenter for ReleaseLessonActivity. Unlike the article module, it takes no id from
 * the caller.
 */
@Module
public class ReleaseLessonModule {

    private final ReleaseLessonActivity activity;

    public ReleaseLessonModule(ReleaseLessonActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call builds a new ReleaseLessonPresenterImpl; its second argument is a constant in
     * this method, so only the activity differs from one module to another.
     */
    @Provides
    @ActivityScope
    public RequestPresenter provideReleaseLessonPresenter() {
        return new ReleaseLessonPresenterImpl(activity, "");
    }

}
