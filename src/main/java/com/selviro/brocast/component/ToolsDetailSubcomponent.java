/*
 * Activity-scoped Dagger component that injects ToolsDetailActivity, with ToolsDetailModule as its
 * only source of bindings.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ToolsDetailModule;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ToolsDetailModule.class)
public interface ToolsDetailSubcomponent {

    void inject(ToolsDetailActivity activity);
}
