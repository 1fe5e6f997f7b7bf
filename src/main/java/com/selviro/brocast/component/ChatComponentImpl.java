/*
 * Holds one memoized LessonLivePresenter provider, built from ChatModule in initialize, and a
 * members injector that wraps it and that inject applies to each ChatActivity. The Builder must be
 * given a ChatModule before build; the provider and injector are then fixed for the component's
 * life.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.ChatModule;
import com.selviro.brocast.di.module.LessonLiveFactory;
import com.selviro.brocast.module.lesson.chat.ChatActivity;
import com.selviro.brocast.module.lesson.chat.ChatActivity_MembersInjector;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ChatActivity with a LessonLivePresenter from ChatModule. It has no ApplicationComponent, so
 * the module alone feeds it.
 */
public final class ChatComponentImpl implements ChatSubcomponent {
  private Provider<LessonLivePresenter> presenterProvider;

  private MembersInjector<ChatActivity> membersInjector;

  private ChatComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps one LessonLivePresenter per component, shared by every inject call.
    this.presenterProvider =
        DoubleCheck.provider(
            LessonLiveFactory.create(builder.chatModule));

    // Created after presenterProvider so that it captures the assigned provider rather than null.
    this.membersInjector = ChatActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    membersInjector.injectMembers(chatActivity);
  }

  public static final class Builder {
    private ChatModule chatModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ChatModule if chatModule was never set; the setter
     * itself throws NullPointerException on null.
     */
    public ChatSubcomponent build() {
      if (chatModule == null) {
        throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
      }
      return new ChatComponentImpl(this);
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }
  }
}
