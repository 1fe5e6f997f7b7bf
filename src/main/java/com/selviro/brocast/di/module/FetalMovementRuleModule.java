/*
 * Dagger module for the fetal-movement rule screen. Under ActivityScope, it builds an
 * OvulationToolsPresenter, exposed as RequestPresenter, from the FetalMovementRuleActivity and a
 * url string.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.toolsDetail.FetalMovementRule.FetalMovementRuleActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsPresenter;
import com.selviro.brocast.di.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class FetalMovementRuleModule {

    private final FetalMovementRuleActivity activity;
    private String url;

    public FetalMovementRuleModule(FetalMovementRuleActivity activity, String url) {
        // url is kept exactly as passed and is not validated here; the presenter receives it
        // unchanged.
        this.url = url;
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public RequestPresenter providePresenter() {
        // Each call makes a new presenter from the stored activity and url.
        return new OvulationToolsPresenter(activity, url);
    }
}
