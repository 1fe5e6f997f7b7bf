/*
 * Declares the activity-scoped Dagger component that builds on ActivityModule and can draw on
 * whatever ApplicationComponent exposes.
 */
package com.selviro.brocast.component;

import android.app.Activity;

import com.selviro.brocast.injector.ActivityScope;
import com.selviro.brocast.di.module.ActivityModule;
import dagger.Component;

@Component(
        modules = ActivityModule.class,
        dependencies = ApplicationComponent.class
)
@ActivityScope
public interface ActivityComponent {

    /**
     * Hands the Activity binding out to callers of this component.
     */
    Activity getActivity();
}
