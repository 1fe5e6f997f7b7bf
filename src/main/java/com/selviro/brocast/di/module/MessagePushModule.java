/*
 * Provides the message push detail screen's presenter, an activity-scoped
 * MessagePushDetailPresenter for the given activity and phone string.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.messagePush.MessagePushDetailActivity;
import com.selviro.brocast.module.mine.messagePush.MessagePushDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MessagePushModule {
    private final MessagePushDetailActivity activity;
    private final String phone;

    public MessagePushModule(MessagePushDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    /**
     * Bound as the plain Presenter type, which IntegrationRuleModule also provides through
     * BaseModuleFactory, so the two cannot share a component.
     */
    @Provides
    @ActivityScope
    public Presenter provideMessagePushPresenter() {
        return new MessagePushDetailPresenter(activity, phone);
    }

}
