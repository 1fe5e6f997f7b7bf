/*
 * Dagger module for the feedback screen, built from one FeedBackActivity. It supplies a
 * FeedBackPresenter typed as Presenter, and a ViewPagerAdapter over that activity's support
 * fragment manager, both under ActivityScope.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackPresenter;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackModule {

    private final FeedBackActivity activity;

    public FeedBackModule(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public Presenter providePresenter() {
        // Each call creates a new presenter. Any reuse within the scope comes from the component's
        // caching of this scoped binding.
        return new FeedBackPresenter(activity);
    }

    @Provides
    @ActivityScope
    public ViewPagerAdapter provideViewPagerAdapter() {
        // The adapter is bound to the activity's own support fragment manager.
        return new ViewPagerAdapter(activity.getSupportFragmentManager());
    }
}
