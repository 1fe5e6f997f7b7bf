/*
 * Butter Knife view binder that returns a MessagePushDetailActivityBinding for the given activity,
 * finder and source.
 */
package com.selviro.brocast.module.mine.messagePush;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessagePushDetailActivity_ViewBinder implements ViewBinder<MessagePushDetailActivity> {
  @Override public Unbinder bind(Finder finder, MessagePushDetailActivity target, Object source) {
    return new MessagePushDetailActivityBinding<>(target, finder, source);
  }
}
