/*
 * Fragment-scoped Dagger component that injects CollectListFragment from CollectModule alone,
 * without any component dependency.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.CollectModule;
import com.selviro.brocast.module.mine.collect.CollectListFragment;

import dagger.Component;

@FragmentScope
@Component(modules = CollectModule.class)
public interface CollectListSubcomponent {

    void inject(CollectListFragment fragment);

}
