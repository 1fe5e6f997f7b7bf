package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ChannelNewsModule;
import com.selviro.brocast.module.news.newsChannel.ChannelNewsActivity;

import dagger.Component;

/**
 * Needs an ApplicationComponent; ChannelNewsComponentImpl takes DaoSession and RxBus from
 * it.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = ChannelNewsModule.class)
public interface ChannelNewsSubcomponent {

    void inject(ChannelNewsActivity activity);
}
