/*
 * Dagger-generated injector that fills FeedBackActivity's injected members from FeedBackModule,
 * keeping any ActivityScope binding once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.FeedBackModule;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FeedBackModule.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity activity);
}
