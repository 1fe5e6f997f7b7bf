package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.MapView;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the FAQ presenter, exposed only as a MapView.
 */
@Module
public class FeedBackFAQModule {

    private final FeedBackFAQActivity activity;

    public FeedBackFAQModule(FeedBackFAQActivity activity) {
        this.activity = activity;
    }

    /**
     * Under ActivityScope, a scoped component reuses the first instance instead of calling this
     * again.
     */
    @ActivityScope
    @Provides
    public MapView provideFeedBackFAQPresenter() {
        return new FeedBackFAQPresenter(activity);
    }
}
