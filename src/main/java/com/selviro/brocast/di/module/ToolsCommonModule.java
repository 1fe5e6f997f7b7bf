/*
 * Dagger module that keeps one ToolsCommonActivity and a tool title and supplies a presenter from
 * them when asked.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.toolsDetail.tools.ShareDetailPresenter;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsCommonActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds RequestPresenter for ToolsCommonActivity to a ShareDetailPresenter built with the tool title.
 */
@Module
public class ToolsCommonModule {
    private final ToolsCommonActivity activity;
    private final String toolTitle;

    public ToolsCommonModule(ToolsCommonActivity activity, String toolTitle) {
        this.activity = activity;
        this.toolTitle = toolTitle;
    }

    /**
     * Each call constructs a new ShareDetailPresenter; activity and toolTitle do not change after
     * construction, so a different title needs a new module.
     */
    @Provides
    @ActivityScope
    public RequestPresenter provideToolsCommonPresenter() {
        return new ShareDetailPresenter(activity, toolTitle);
    }

}
