/*
 * Supplies the on-demand lesson screen from one LessonOnDemandActivity and a lesson id. It
 * provides an activity-scoped presenter, an activity-scoped ChatMultiListAdapter and an unscoped
 * RelatedLessonAdapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ChatMultiListAdapter;
import com.selviro.brocast.adapter.RelatedLessonAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;
import com.selviro.brocast.module.lesson.live.LessonLivePresenterImpl;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonOnDemandModule {
    private final LessonOnDemandActivity activity;
    /**
     * Forwarded only to the presenter; neither adapter receives it.
     */
    private final String lessonId;

    public LessonOnDemandModule(LessonOnDemandActivity activity, String lessonId) {
        this.lessonId = lessonId;
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public LessonLivePresenter provideOnDemandPresenter() {
        // LessonLivePresenterImpl is reused under LessonLivePresenter, so this module and
        // LessonLiveModule are mutually exclusive in one component.
        return new LessonLivePresenterImpl(activity, lessonId);
    }

    @Provides
    @ActivityScope
    public ChatMultiListAdapter provideChatMultiListAdapter() {
        return new ChatMultiListAdapter(activity);
    }

     /**
      * Bound under its concrete type, unlike LessonDetailModule, which exposes the same adapter
      * class as BaseQuickAdapter, so injection points here must ask for RelatedLessonAdapter. The
      * binding is unscoped, so each one gets its own instance.
      */
     @Provides
    public RelatedLessonAdapter provideRelatedLessonAdapter(){
        return new RelatedLessonAdapter(activity);
    }

}
