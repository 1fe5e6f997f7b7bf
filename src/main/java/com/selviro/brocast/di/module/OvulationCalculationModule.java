/*
 * Dagger module holding one OvulationCalculationActivity and building its presenter from it on
 * demand.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation.OvulationCalculationActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation.OvulationCalculationPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the generic Presenter type to OvulationCalculationPresenter for one calculation activity.
 */
@Module
public class OvulationCalculationModule {
    private final OvulationCalculationActivity activity;

    public OvulationCalculationModule(OvulationCalculationActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call constructs a new OvulationCalculationPresenter around the same activity, and the
     * factory in this package invokes this method on every get().
     */
    @Provides
    @ActivityScope
    public Presenter provideOvulationCalculationPresenter() {
        return new OvulationCalculationPresenter(activity);
    }
}
