/*
 * Holds the live lesson screen's inputs, which are a LessonLiveActivity, a delete listener and a
 * lesson id. It turns them into an activity-scoped presenter and an activity-scoped adapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.LessonLiveAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity;
import com.selviro.brocast.module.lesson.live.LessonLivePresenterImpl;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonLiveModule {
    private final LessonLiveActivity activity;
    /**
     * Handed unchanged to LessonLiveAdapter; the module never calls it itself.
     */
    private final LessonLiveAdapter.OnDeleteListener adapterListener;
    private final String lessonId;

    public LessonLiveModule(LessonLiveActivity activity, LessonLiveAdapter.OnDeleteListener adapterListener, String lessonId) {
        this.activity = activity;
        this.adapterListener = adapterListener;
        this.lessonId = lessonId;
    }


    /**
     * 课程直播的Presenter
     */
    @Provides
    @ActivityScope
    public LessonLivePresenter provideLessonLivePresenter() {
        // LessonOnDemandModule binds the same LessonLivePresenter type, so the two modules cannot
        // share one component.
        return new LessonLivePresenterImpl(activity, lessonId);
    }

    /**
     * 课程直播的adapter
     */
    @Provides
    @ActivityScope
    public BaseQuickAdapter provideLessonLiveAdapter() {
        // Exposed as BaseQuickAdapter, the same type that LessonDetailModule, NewsArticleModule
        // and NewsListModule bind, so a component can include only one of these modules.
        return new LessonLiveAdapter(activity, adapterListener);
    }

}
