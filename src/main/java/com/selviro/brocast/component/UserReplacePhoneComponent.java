/*
 * Dagger-style component that injects a UserReplaceMobilePhoneActivity with a
 * ReplaceMobilePresenter built from UserReplaceMobilePhoneModule. The builder must be given the
 * module before build. initialize wraps the presenter factory in a DoubleCheck provider and
 * creates UserReplacePhoneMembersInjector around it, and inject delegates to that injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.UserReplaceMobilePhoneModule;
import com.selviro.brocast.di.module.UserReplaceMobilePhonePresenterFactory;
import com.selviro.brocast.module.home.userInfo.ReplaceMobilePresenter;
import com.selviro.brocast.module.home.userInfo.UserReplaceMobilePhoneActivity;
import com.selviro.brocast.module.home.userInfo.UserReplacePhoneMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserReplacePhoneComponent implements UserReplaceMobilePhoneSubcomponent {
  private Provider<ReplaceMobilePresenter> presenterProvider;
  private MembersInjector<UserReplaceMobilePhoneActivity> userReplaceMobilePhoneActivityMembersInjector;

  private UserReplacePhoneComponent(UserReplacePhoneComponentBuilder builder) {
    // The assert runs only when JVM assertions are enabled. build already guarantees a builder
    // with the module set.
    assert builder != null;
    initialize(builder);
  }

  public static UserReplacePhoneComponentBuilder builder() {
    return new UserReplacePhoneComponentBuilder();
  }

  private void initialize(final UserReplacePhoneComponentBuilder builder) {
    // Wrapping the factory in DoubleCheck means every injection through this component receives
    // the same presenter, created lazily on first use. The injector below depends on this
    // provider, so it must come second.
    this.presenterProvider =
        DoubleCheck.provider(
            UserReplaceMobilePhonePresenterFactory.create(builder.userReplaceMobilePhoneModule));
    this.userReplaceMobilePhoneActivityMembersInjector =
        UserReplacePhoneMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(UserReplaceMobilePhoneActivity userReplaceMobilePhoneActivity) {
    userReplaceMobilePhoneActivityMembersInjector.injectMembers(userReplaceMobilePhoneActivity);
  }

  public static final class UserReplacePhoneComponentBuilder {
    private UserReplaceMobilePhoneModule userReplaceMobilePhoneModule;

    private UserReplacePhoneComponentBuilder() {}

    public UserReplaceMobilePhoneSubcomponent build() {
      // Fails fast with IllegalStateException when the module setter was never called.
      if (userReplaceMobilePhoneModule == null) {
        throw new IllegalStateException(
            UserReplaceMobilePhoneModule.class.getCanonicalName() + " must be set");
      }
      return new UserReplacePhoneComponent(this);
    }

    public UserReplacePhoneComponentBuilder userReplaceMobilePhoneModule(
        UserReplaceMobilePhoneModule userReplaceMobilePhoneModule) {
      // Rejects null immediately with NullPointerException and returns the builder so calls can be
      // chained.
      this.userReplaceMobilePhoneModule = Preconditions.checkNotNull(userReplaceMobilePhoneModule);
      return this;
    }
  }
}
