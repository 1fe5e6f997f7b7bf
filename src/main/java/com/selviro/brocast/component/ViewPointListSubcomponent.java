/*
 * Fragment-scoped Dagger component for ViewPointListFragment, drawing on ViewPointListModule and
 * on the provision methods of a required ApplicationComponent.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.ViewPointListModule;
import com.selviro.brocast.module.mine.article.ViewPointListFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = ViewPointListModule.class)
public interface ViewPointListSubcomponent {

    void inject(ViewPointListFragment fragment);
}
