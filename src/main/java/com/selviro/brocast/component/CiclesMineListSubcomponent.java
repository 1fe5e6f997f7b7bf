/*
 * Fragment-scoped Dagger component that injects CiclesMineListFragment using only
 * CirclesMineListModule, with no component dependencies.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.CirclesMineListModule;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineListFragment;

import dagger.Component;

@FragmentScope
@Component(modules = {CirclesMineListModule.class})
public interface CiclesMineListSubcomponent {

    void inject(CiclesMineListFragment fragment);

}
