/*
 * Binds the label screen's objects to one LableActivity: an unscoped ManageSelectAdapter, and an
 * activity-scoped ItemPresenter. That presenter is a LabelPresenter built from the DaoSession's
 * label DAO and the event bus, both resolved from elsewhere in the graph.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageSelectAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.base.ItemPresenter;
import com.selviro.brocast.module.circles.label.LabelPresenter;
import com.selviro.brocast.module.circles.label.LableActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LabelModule {
    private final LableActivity activity;

    public LabelModule(LableActivity activity) {
        this.activity = activity;
    }


    /**
     * Unscoped, so every injection point receives a fresh adapter bound to the same activity.
     */
    @Provides
    public ManageSelectAdapter provideManageSelectAdapter() {
        return new ManageSelectAdapter(activity);
    }

    @Provides
    @ActivityScope
    public ItemPresenter provideLabelPresenter(DaoSession daoSession, RxBus eventBus) {
        return new LabelPresenter(activity, daoSession.getLablesTypeInfoDao(), eventBus);

    }


}
