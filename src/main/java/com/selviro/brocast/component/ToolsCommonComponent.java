/*
 * Dagger-generated injector that fills ToolsCommonActivity's injected members from
 * ToolsCommonModule, keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ToolsCommonModule;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsCommonActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ToolsCommonModule.class)
public interface ToolsCommonComponent {
    void inject(ToolsCommonActivity activity);
}
