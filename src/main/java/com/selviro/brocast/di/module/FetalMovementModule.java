/*
 * Dagger module for the fetal-movement screen. Under ActivityScope, it creates an
 * OvulationToolsPresenter typed as RequestPresenter from the FetalMovementActivity and a url
 * string.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.toolsDetail.fetalMovement.FetalMovementActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsPresenter;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class FetalMovementModule {

    private final FetalMovementActivity activity;
    private String url;

    public FetalMovementModule(FetalMovementActivity activity, String url) {
        // url is stored as given and later passed unchanged to the presenter; nothing here checks
        // it for null or empty.
        this.url = url;
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public RequestPresenter providePresenter() {
        // The activity and url go straight into the presenter's constructor.
        return new OvulationToolsPresenter(activity, url);
    }

}
