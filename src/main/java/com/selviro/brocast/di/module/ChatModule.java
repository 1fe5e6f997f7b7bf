/*
 * Supplies the chat screen's activity-scoped objects: a LessonLivePresenterImpl built from the
 * ChatActivity and the room id passed in, and a ChatMultiListAdapter on the same activity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ChatMultiListAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.lesson.chat.ChatActivity;
import com.selviro.brocast.module.lesson.live.LessonLivePresenterImpl;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatModule {

    private final String roomId;
    private final ChatActivity activity;
    /**
     * The room id is fixed for this module's life, so a different room needs a new module
     * instance.
     */
    public ChatModule(ChatActivity chatActivity, String mRoomId) {
        roomId = mRoomId;
        activity = chatActivity;
    }

    @Provides
    @ActivityScope
    public LessonLivePresenter provideLivePresenter(){
        return new LessonLivePresenterImpl(activity,roomId);
    }

    @Provides
    @ActivityScope
    public ChatMultiListAdapter provideAdapter(){
        return new ChatMultiListAdapter(activity);
    }
}
