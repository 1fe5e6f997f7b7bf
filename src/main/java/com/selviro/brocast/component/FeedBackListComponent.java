/*
 * Injects FeedBackListFragment from FeedBackListModule. The builder must receive an
 * ApplicationComponent, whose exposed Context, RxBus and DaoSession the module bindings can draw
 * on.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.FeedBackListModule;
import com.selviro.brocast.module.mine.feedback.FeedBackListFragment;

import dagger.Component;

@FragmentScope
@Component(modules = FeedBackListModule.class, dependencies = ApplicationComponent.class)
public interface FeedBackListComponent {
    void inject(FeedBackListFragment fragment);
}
