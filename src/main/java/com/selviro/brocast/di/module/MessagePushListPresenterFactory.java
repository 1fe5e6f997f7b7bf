package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.messagePush.MessagePushPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MessagePushPresenter from MessagePushListModule. Nothing is cached, so one
 * presenter per fragment component relies on the fragment scope applied around this factory.
 */
public final class MessagePushListPresenterFactory implements Factory<MessagePushPresenter> {
  private final MessagePushListModule module;

  public MessagePushListPresenterFactory(MessagePushListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessagePushPresenter get() {
    return provideMessagePushListPresenter();
  }

  public MessagePushPresenter provideMessagePushListPresenter() {
    return Preconditions.checkNotNull(
        module.provideMessagePushListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagePushPresenter> create(MessagePushListModule module) {
    return new MessagePushListPresenterFactory(module);
  }
}
