/*
 * Dagger-generated injector that fills MessagePushDetailActivity's injected members from
 * MessagePushModule, keeping ActivityScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.MessagePushModule;
import com.selviro.brocast.module.mine.messagePush.MessagePushDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MessagePushModule.class)
public interface MessagePushDetailComponent {
    void inject(MessagePushDetailActivity activity);
}
