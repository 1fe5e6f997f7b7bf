/*
 * Binds MessagePushPresenter, fragment-scoped, to a MessagePushListPresenter built from a
 * MessagePushListFragment and a phone string. The scope ties one presenter to each fragment
 * component.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.mine.messagePush.MessagePushPresenter;
import com.selviro.brocast.module.mine.messagePush.MessagePushListFragment;
import com.selviro.brocast.module.mine.messagePush.MessagePushListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MessagePushListModule {

    private final MessagePushListFragment fragment;
    private final String phone;

    public MessagePushListModule(MessagePushListFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Provides
    @FragmentScope
    public MessagePushPresenter provideMessagePushListPresenter() {
        return new MessagePushListPresenter(fragment, phone);
    }
}
