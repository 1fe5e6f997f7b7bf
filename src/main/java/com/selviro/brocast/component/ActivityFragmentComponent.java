/*
 * Dagger generates this interface's implementation. inject fills an ActivityFragment's injected
 * members from ActivityFragmentModule, and any FragmentScope binding is kept once per component
 * instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.ActivityFragmentModule;
import com.selviro.brocast.module.mine.activity.ActivityFragment;

import dagger.Component;

@FragmentScope
@Component(modules = ActivityFragmentModule.class)
public interface ActivityFragmentComponent {
    void inject(ActivityFragment fragment);
}
