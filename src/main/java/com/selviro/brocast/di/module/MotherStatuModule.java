/*
 * Builds the mother status screen's objects from one MontherStatuActivity: an activity-scoped
 * RequestPresenter and an activity-scoped ViewPagerMotherStatuAdapter over its support
 * FragmentManager.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerMotherStatuAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.home.motherStatu.MontherStatuActivity;
import com.selviro.brocast.module.home.motherStatu.MotherStatuPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MotherStatuModule {

    /**
     * The only input, so both provided objects share this activity.
     */
    private final MontherStatuActivity activity;

    public MotherStatuModule(MontherStatuActivity activity) {
        this.activity = activity;
    }


    @Provides
    @ActivityScope
    public RequestPresenter provideMotherStatuPresenter() {
        // Another RequestPresenter binding, which keeps MineIntroductionModule and MineMainModule
        // out of this module's component.
        return new MotherStatuPresenter(activity);
    }

    /**
     * Uses its own adapter class, so it does not collide with the ViewPagerAdapter bindings in
     * LessonDetailModule and MineIntroductionModule.
     */
    @Provides
    @ActivityScope
    public ViewPagerMotherStatuAdapter provideViewPagerMotherStatuAdapter() {
        return new ViewPagerMotherStatuAdapter(activity.getSupportFragmentManager());
    }
}
