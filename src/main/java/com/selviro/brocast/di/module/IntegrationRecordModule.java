/*
 * Dagger module for the integration-record screen, built from an IntegrationRecordActivity. It
 * provides an IntegrationRecordPresenter typed as Presenter, and an IntegrationRecordAdapter typed
 * as BaseQuickAdapter. Both bindings are annotated FragmentScope, so a component must carry that
 * scope to use them.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.IntegrationRecordAdapter;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivity;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.selviro.brocast.di.FragmentScope;
import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationRecordModule {

    private final IntegrationRecordActivity activity;

    public IntegrationRecordModule(IntegrationRecordActivity activity) {
        this.activity = activity;
    }

    @Provides
    @FragmentScope
    public Presenter providePresenter() {
        // The presenter receives the stored activity directly.
        return new IntegrationRecordPresenter(activity);
    }

    @Provides
    @FragmentScope
    public BaseQuickAdapter provideAdapter() {
        // The adapter is built from whatever the activity's getContext() returns, not from the
        // activity itself.
        return new IntegrationRecordAdapter(activity.getContext());
    }

}
