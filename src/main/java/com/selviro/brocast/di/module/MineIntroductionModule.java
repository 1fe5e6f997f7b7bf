/*
 * Provides the introduction screen for one user id. It offers an activity-scoped ViewPagerAdapter
 * on the activity's support FragmentManager and an activity-scoped RequestPresenter built from the
 * activity and that id.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MineIntroductionModule {
    private final MineIntroductionActivity activity;

    /**
     * Used only by the presenter; the pager adapter gets just the FragmentManager.
     */
    private final String userId;

    public MineIntroductionModule(MineIntroductionActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * LessonDetailModule binds ViewPagerAdapter too, so it cannot join this module in a component.
     */
    @Provides
    @ActivityScope
    public ViewPagerAdapter provideViewPagerAdapter() {
        return new ViewPagerAdapter((activity).getSupportFragmentManager());
    }

    @Provides
    @ActivityScope
    public RequestPresenter provideMinePresenter() {
        // Bound as RequestPresenter, which MineMainModule and MotherStatuModule also provide, so
        // none of them can coexist in one component.
        return new MineIntroductionPresenter(activity, userId);
    }

}
