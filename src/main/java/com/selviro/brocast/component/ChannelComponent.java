/*
 * Injects ChannelActivity from ChannelModule. Its builder must be given an ApplicationComponent,
 * whose Context, RxBus and DaoSession the module bindings can use.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ChannelModule;
import com.selviro.brocast.module.circles.channel.ChannelActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChannelModule.class, dependencies = ApplicationComponent.class)
public interface ChannelComponent {
    void inject(ChannelActivity activity);
}
