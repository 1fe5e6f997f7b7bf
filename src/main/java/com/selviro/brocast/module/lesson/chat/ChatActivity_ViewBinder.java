/*
 * ButterKnife ViewBinder for ChatActivity. bind forwards to createBinder, which returns a new
 * ChatActivityUnbinder that does every lookup at construction and later serves as the Unbinder.
 */
package com.selviro.brocast.module.lesson.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatActivity_ViewBinder implements ViewBinder<ChatActivity> {
  @Override public Unbinder bind(Finder finder, ChatActivity target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, ChatActivity target, Object source) {
    return new ChatActivityUnbinder<>(target, finder, source);
  }
}
