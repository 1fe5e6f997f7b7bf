/*
 * Fragment-scoped Dagger component for CiclesListFragment; its builder needs an
 * ApplicationComponent plus CirclesListModule before build.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.CirclesListModule;
import com.selviro.brocast.module.circles.circleslist.CiclesListFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = CirclesListModule.class)
public interface CiclesListSubcomponent {

    void inject(CiclesListFragment fragment);

}
