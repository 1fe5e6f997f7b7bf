/*
 * Dagger component contract for ChatActivity, activity-scoped, whose bindings come from ChatModule
 * alone with no component dependency.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.ChatModule;
import com.selviro.brocast.module.lesson.chat.ChatActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChatModule.class)
public interface ChatSubcomponent {

    void inject(ChatActivity activity);


}
