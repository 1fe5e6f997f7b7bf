/*
 * Delivers MessagePushModule's Presenter: each get() calls provideMessagePushPresenter, which
 * creates a new MessagePushDetailPresenter. A null result throws NullPointerException with the
 * fixed message.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePushPresenterFactory implements Factory<Presenter> {
  private final MessagePushModule module;

  public MessagePushPresenterFactory(MessagePushModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Presenter get() {
    return provideMessagePushPresenter();
  }

  public Presenter provideMessagePushPresenter() {
    return Preconditions.checkNotNull(
        module.provideMessagePushPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Typed as Factory of Presenter, so consumers see only the base type and not the detail
   * presenter.
   */
  public static Factory<Presenter> create(MessagePushModule module) {
    return new MessagePushPresenterFactory(module);
  }
}
