/*
 * Dagger module for ToolsDetailActivity that provides two bindings from the same activity: a
 * Presenter built as ToolsListPresenter and a BaseQuickAdapter built as ToolsAdapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ToolsAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsDetailActivity;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsListPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ToolsDetailModule {
    private final ToolsDetailActivity activity;

    public ToolsDetailModule(ToolsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The binding type is the general Presenter, so injection sites must request Presenter rather
     * than ToolsListPresenter.
     */
    @Provides
    @ActivityScope
    public Presenter provideToolsDetailPresenter() {
        return new ToolsListPresenter(activity);
    }

    @Provides
    @ActivityScope
    public BaseQuickAdapter provideToolsAdapter() {
        return new ToolsAdapter(activity);
    }
}
