/*
 * Activity-scoped Dagger component that injects CirclesDetailActivity from CirclesDetailModule
 * alone, with no ApplicationComponent dependency.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.CirclesDetailModule;
import com.selviro.brocast.module.circles.detail.CirclesDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CirclesDetailModule.class)
public interface CirclesDetailSubcomponent {

    void inject(CirclesDetailActivity activity);
}
