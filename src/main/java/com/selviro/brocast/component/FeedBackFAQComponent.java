/*
 * Dagger-generated injector that fills FeedBackFAQActivity's injected members from
 * FeedBackFAQModule, keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.FeedBackFAQModule;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FeedBackFAQModule.class)
public interface FeedBackFAQComponent {
    void inject(FeedBackFAQActivity activity);
}
