/*
 * Dagger members injector for MessagePushListFragment. injectMembers rejects a null instance and
 * passes the presenter provider to BaseFragmentMembersInjector. That helper does the actual field
 * assignment. The provider is typed with raw MessagePushPresenter, so the item type is not fixed
 * here.
 */
package com.selviro.brocast.module.mine.messagePush;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseFragmentMembersInjector;

public final class MessagePushListFragmentInjector
    implements MembersInjector<MessagePushListFragment> {
  private final Provider<MessagePushPresenter> presenterProvider;

  public MessagePushListFragmentInjector(Provider<MessagePushPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessagePushListFragment> create(
      Provider<MessagePushPresenter> presenterProvider) {
    return new MessagePushListFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessagePushListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
  }
}
