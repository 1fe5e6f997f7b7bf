/*
 * Injects FollowAndFansFragment from FollowAndFansModule. Its builder needs an
 * ApplicationComponent, whose Context, RxBus and DaoSession become available to the module's
 * bindings.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.FollowAndFansModule;
import com.selviro.brocast.module.mine.follow.FollowAndFansFragment;

import dagger.Component;

@FragmentScope
@Component(modules = FollowAndFansModule.class, dependencies = ApplicationComponent.class)
public interface FollowAndFansComponent {
    void inject(FollowAndFansFragment fragment);
}
