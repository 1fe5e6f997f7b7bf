/*
 * Dagger members injector for MessagePushDetailActivity. injectMembers rejects a null instance. It
 * then passes the presenter provider to BaseActivityMembersInjector, the only injection done for
 * this activity.
 */
package com.selviro.brocast.module.mine.messagePush;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.Presenter;

public final class MessagePushDetailActivityInjector
    implements MembersInjector<MessagePushDetailActivity> {
  private final Provider<Presenter> presenterProvider;

  public MessagePushDetailActivityInjector(Provider<Presenter> presenterProvider) {
    // Only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessagePushDetailActivity> create(
      Provider<Presenter> presenterProvider) {
    return new MessagePushDetailActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessagePushDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
