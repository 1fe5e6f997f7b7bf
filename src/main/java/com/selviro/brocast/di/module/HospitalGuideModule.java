/*
 * Dagger module for the hospital-guide screen, built from one HospitalGuideActivity. It supplies a
 * HospitalGuidePresenter typed as Presenter and a HospitalGuideAdapter typed as BaseQuickAdapter,
 * both under ActivityScope.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.HospitalGuideAdapter;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.hospitalGuide.HospitalGuideActivity;
import com.selviro.brocast.module.mine.hospitalGuide.HospitalGuidePresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class HospitalGuideModule {

    private final HospitalGuideActivity activity;

    public HospitalGuideModule(HospitalGuideActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public Presenter providePresenter() {
        // The presenter is built directly from the stored activity.
        return new HospitalGuidePresenter(activity);
    }

    @Provides
    @ActivityScope
    public BaseQuickAdapter provideAdapter() {
        // The activity itself is passed as the adapter's constructor argument, rather than a
        // context taken from it.
        return new HospitalGuideAdapter(activity);
    }
}
