/*
 * Dagger members injector for MessagePushActivity. injectMembers first hands the presenter
 * provider to BaseActivityMembersInjector, then sets viewPagerAdapter from the adapter provider.
 * create is the factory Dagger calls. injectAdapter sets only the adapter.
 */
package com.selviro.brocast.module.mine.messagePush;

import com.selviro.brocast.adapter.ViewPagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.Presenter;

public final class MessagePushActivityInjector
    implements MembersInjector<MessagePushActivity> {
  private final Provider<Presenter> presenterProvider;

  private final Provider<ViewPagerAdapter> adapterProvider;

  public MessagePushActivityInjector(
      Provider<Presenter> presenterProvider, Provider<ViewPagerAdapter> adapterProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, when injectMembers uses it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MessagePushActivity> create(
      Provider<Presenter> presenterProvider, Provider<ViewPagerAdapter> adapterProvider) {
    return new MessagePushActivityInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MessagePushActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
    // Each injection calls get() on the provider. Whether this gives a fresh adapter depends on
    // how the provider is scoped.
    instance.viewPagerAdapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter and does no null check, so a null instance throws when the field is
   * assigned.
   */
  public static void injectAdapter(
      MessagePushActivity instance, Provider<ViewPagerAdapter> adapterProvider) {
    instance.viewPagerAdapter = adapterProvider.get();
  }
}
