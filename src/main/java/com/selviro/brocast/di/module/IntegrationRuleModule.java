/*
 * Dagger module for the integration-rule screen, built from an IntegrationRuleActivity. It
 * supplies an IntegrationRulePresenter typed as Presenter, and an IntegrationRuleAdapter typed as
 * BaseQuickAdapter. Both are annotated FragmentScope, so the including component must declare that
 * scope.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.IntegrationRuleAdapter;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivity;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRulePresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.selviro.brocast.di.FragmentScope;
import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationRuleModule {

    private final IntegrationRuleActivity activity;

    public IntegrationRuleModule(IntegrationRuleActivity activity) {
        this.activity = activity;
    }

    @Provides
    @FragmentScope
    public Presenter providePresenter() {
        // Each call builds a new presenter from the stored activity.
        return new IntegrationRulePresenter(activity);
    }

    @Provides
    @FragmentScope
    public BaseQuickAdapter provideAdapter() {
        // The adapter takes the activity's getContext() result rather than the activity itself.
        return new IntegrationRuleAdapter(activity.getContext());
    }

}
