/*
 * Provides the release screen's presenter and adapter. The presenter takes a DaoSession and RxBus
 * from the graph, and the adapter takes only the activity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageSelectAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.circles.release.CirclesReleaseActivity;
import com.selviro.brocast.module.circles.release.CirclesReleasePresenter;
import com.selviro.brocast.module.circles.release.CirclesReleasePresenterImpl;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class CirclesReleaseModule {
    private final CirclesReleaseActivity activity;

    public CirclesReleaseModule(CirclesReleaseActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    public CirclesReleasePresenter provideCirclesReleasePresenter(DaoSession daoSession, RxBus rxBus) {
        // Only the labels-type DAO is taken from the session and passed on with the bus.
        return new CirclesReleasePresenterImpl(activity,
                daoSession.getLablesTypeInfoDao(),
                rxBus);
    }

    @ActivityScope
    @Provides
    public BaseQuickAdapter provideCirclesReleaseAdapter() {
        // The concrete ManageSelectAdapter is hidden behind the raw BaseQuickAdapter binding, so
        // injection sites must ask for BaseQuickAdapter.
        return new ManageSelectAdapter(activity);
    }
}
