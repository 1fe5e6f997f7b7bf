/*
 * Gives the About screen one presenter per activity-scoped component, built around the activity
 * passed in at construction.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.main.AboutActivity;
import com.selviro.brocast.module.mine.main.AboutPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the About screen's presenter, exposed only as a RequestPresenter.
 */
@Module
public class AboutModule {

    private final AboutActivity activity;

    public AboutModule(AboutActivity activity) {
        this.activity = activity;
    }

    /**
     * With ActivityScope, Dagger reuses the first AboutPresenter within its component instead of
     * building one per injection.
     */
    @ActivityScope
    @Provides
    public RequestPresenter provideAboutPresenter() {
        return new AboutPresenter(activity);
    }
}
