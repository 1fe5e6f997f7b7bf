/*
 * Dagger module for OvulationToolsActivity that builds an OvulationToolsPresenter from the
 * activity and a title, and an OvulationToolsAdapter from the activity, so one module instance
 * serves one activity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.OvulationToolsAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class OvulationToolsModule {
    private final OvulationToolsActivity activity;
    private String title;

    public OvulationToolsModule(OvulationToolsActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    /**
     * The title given to the constructor is passed to the presenter unchanged; this module reads
     * it nowhere else.
     */
    @Provides
    @ActivityScope
    public RequestPresenter provideOvulationToolsPresenter() {
        return new OvulationToolsPresenter(activity, title);
    }

    @Provides
    @ActivityScope
    public BaseQuickAdapter provideOvulationToolsAdapter() {
        return new OvulationToolsAdapter(activity);
    }
}
