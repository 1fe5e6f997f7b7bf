/*
 * Dagger members injector for FeedBackFAQActivity. Its only dependency is the RequestPresenter,
 * which it hands to the shared base-activity helper.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackFAQActivity_MembersInjector implements MembersInjector<FeedBackFAQActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public FeedBackFAQActivity_MembersInjector(Provider<RequestPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedBackFAQActivity> create(Provider<RequestPresenter> presenterProvider) {
    return new FeedBackFAQActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedBackFAQActivity instance) {
    // A null instance is rejected with an explicit NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
  }
}
