/*
 * Dagger-generated injector that fills MessagePushListFragment's injected members from
 * MessagePushListModule, keeping FragmentScope bindings once per component instance.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.di.module.MessagePushListModule;
import com.selviro.brocast.module.mine.messagePush.MessagePushListFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MessagePushListModule.class)
public interface MessagePushListComponent {
    void inject(MessagePushListFragment fragment);
}
