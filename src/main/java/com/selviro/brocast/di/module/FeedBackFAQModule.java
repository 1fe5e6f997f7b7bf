/*
 * Supplies the FAQ screen's presenter from the activity captured at construction.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the FAQ presenter, exposed only as a RequestPresenter.
 */
@Module
public class FeedBackFAQModule {

    private final FeedBackFAQActivity activity;

    public FeedBackFAQModule(FeedBackFAQActivity activity) {
        this.activity = activity;
    }

    /**
     * ActivityScope lets Dagger keep the first FeedBackFAQPresenter for the life of its component,
     * so all injections there share one instance.
     */
    @ActivityScope
    @Provides
    public RequestPresenter provideFeedBackFAQPresenter() {
        return new FeedBackFAQPresenter(activity);
    }
}
