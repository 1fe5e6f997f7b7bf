/*
 * Dagger module for the integration activity, built from one IntegrationActivity. Under
 * ActivityScope, it supplies an IntegrationFragmentPresenter typed as RequestPresenter, and a
 * ViewPagerImgAdapter over the activity's support fragment manager.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerImgAdapter;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.module.mine.mall.main.IntegrationFragmentPresenter;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationModule {

    private final IntegrationActivity activity;

    public IntegrationModule(IntegrationActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public RequestPresenter providePresenter() {
        // The presenter is built from the activity here, while IntegrationFragmentModule builds it
        // from a fragment.
        return new IntegrationFragmentPresenter(activity);
    }

    @Provides
    @ActivityScope
    public ViewPagerImgAdapter provideViewPagerImgAdapter() {
        // The adapter is bound to this activity's support fragment manager, and each call creates
        // a new adapter.
        return new ViewPagerImgAdapter(activity.getSupportFragmentManager());
    }

}
