/*
 * Dagger-generated injector filling FollowActivity's injected members from FollowModule, with
 * ActivityScope bindings kept per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.FollowModule;
import com.selviro.brocast.module.mine.follow.FollowActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FollowModule.class)
public interface FollowComponent {
    void inject(FollowActivity activity);
}
