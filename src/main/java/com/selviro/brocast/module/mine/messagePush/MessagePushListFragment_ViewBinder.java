/*
 * Butter Knife view binder that returns a MessagePushListFragmentBinding for the given fragment,
 * finder and source.
 */
package com.selviro.brocast.module.mine.messagePush;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessagePushListFragment_ViewBinder implements ViewBinder<MessagePushListFragment> {
  @Override public Unbinder bind(Finder finder, MessagePushListFragment target, Object source) {
    return new MessagePushListFragmentBinding<>(target, finder, source);
  }
}
