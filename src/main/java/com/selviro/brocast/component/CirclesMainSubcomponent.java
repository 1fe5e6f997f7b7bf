/*
 * Fragment-scoped Dagger component for CirclesMainFragment; building it needs an
 * ApplicationComponent as well as CirclesMainModule, and it combines bindings from both.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.CirclesMainModule;
import com.selviro.brocast.module.circles.main.CirclesMainFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = CirclesMainModule.class)
public interface CirclesMainSubcomponent {

    void inject(CirclesMainFragment fragment);

}
