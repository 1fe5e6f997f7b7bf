/*
 * Dagger module for the follow screen, built from one FollowActivity. It provides a
 * ViewPagerAdapter over that activity's support fragment manager and a FollowCountPresenter typed
 * as Presenter, both under ActivityScope.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.follow.FollowActivity;
import com.selviro.brocast.module.mine.follow.FollowCountPresenter;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class FollowModule {

    private final FollowActivity activity;

    public FollowModule(FollowActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public ViewPagerAdapter provideViewPagerAdapter() {
        // The adapter is tied to the activity's support fragment manager. Each call returns a new
        // adapter, and reuse comes from the scoped binding.
        return new ViewPagerAdapter(activity.getSupportFragmentManager());
    }

    @Provides
    @ActivityScope
    public Presenter providePresenter() {
        // The presenter receives the activity itself.
        return new FollowCountPresenter(activity);
    }

}
