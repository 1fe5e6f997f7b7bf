/*
 * Butter Knife view binder that returns a MessagePushActivityBinding built from the activity,
 * finder and source.
 */
package com.selviro.brocast.module.mine.messagePush;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessagePushActivity_ViewBinder implements ViewBinder<MessagePushActivity> {
  @Override public Unbinder bind(Finder finder, MessagePushActivity target, Object source) {
    return new MessagePushActivityBinding<>(target, finder, source);
  }
}
