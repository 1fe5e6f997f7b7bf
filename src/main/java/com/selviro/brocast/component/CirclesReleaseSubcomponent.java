/*
 * Activity-scoped Dagger component for CirclesReleaseActivity, combining CirclesReleaseModule with
 * the provision methods of a required ApplicationComponent.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.CirclesReleaseModule;
import com.selviro.brocast.module.circles.release.CirclesReleaseActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = CirclesReleaseModule.class)
public interface CirclesReleaseSubcomponent {

    void inject(CirclesReleaseActivity activity);
}
