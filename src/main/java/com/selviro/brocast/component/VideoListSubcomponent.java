/*
 * Fragment-scoped Dagger component for VideoListFragment; its builder needs an
 * ApplicationComponent together with VideoListModule before build.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.VideoListModule;
import com.selviro.brocast.module.mine.video.VideoListFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = VideoListModule.class)
public interface VideoListSubcomponent {

    void inject(VideoListFragment fragment);
}
