/*
 * Dagger MembersInjector for ChatActivity. It holds a LessonLivePresenter provider, and
 * injectMembers passes the activity together with that provider to
 * BaseActivityMembersInjector.injectActivityWithProvider.
 */
package com.selviro.brocast.module.lesson.chat;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {

    private final Provider<LessonLivePresenter> presenterProvider;

    @Override
    public void injectMembers(ChatActivity instance) {
        injectActivity(instance);
    }

    public ChatActivity_MembersInjector(Provider<LessonLivePresenter> presenterProvider) {
        // This check runs only when JVM assertions are enabled. Otherwise a null provider is
        // stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChatActivity> create(Provider<LessonLivePresenter> presenterProvider) {
        return new ChatActivity_MembersInjector(presenterProvider);
    }

    public void injectActivity(ChatActivity instance) {
        // A null activity raises NullPointerException, with a message, before the provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
        }
    }
}
