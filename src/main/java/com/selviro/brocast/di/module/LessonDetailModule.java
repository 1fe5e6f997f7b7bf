/*
 * Wires the lesson detail screen around one LessonDetail1Activity and a lesson id. It provides an
 * activity-scoped LessonDetailPresenterImpl, an unscoped RelatedLessonAdapter exposed only as
 * BaseQuickAdapter, and an activity-scoped ViewPagerAdapter on the activity's support
 * FragmentManager.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.RelatedLessonAdapter;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetail1Activity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailPresenter;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailPresenterImpl;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonDetailModule {
    private final LessonDetail1Activity activity;
    private final String lessonId;

    public LessonDetailModule(LessonDetail1Activity activity, String lessonId) {
        this.lessonId = lessonId;
        this.activity = activity;
    }


    @Provides
    @ActivityScope
    public LessonDetailPresenter provideLessonDetailPresenter() {
        return new LessonDetailPresenterImpl(activity, lessonId);
    }


    /**
     * Bound under the general BaseQuickAdapter type, which LessonLiveModule, NewsArticleModule and
     * NewsListModule also provide, so only one of them can sit in a component.
     */
    @Provides
    public BaseQuickAdapter provideRelatedLessonAdapter() {
        return new RelatedLessonAdapter(activity);
    }


    @Provides
    @ActivityScope
    public ViewPagerAdapter provideViewPagerAdapter() {
        return new ViewPagerAdapter(activity.getSupportFragmentManager());
    }

}
