/*
 * Dagger-style component that injects a UserInfoActivity with a single UserInfoPresenter from
 * UserInfoModule. build requires the module. initialize wraps the presenter factory in
 * DoubleCheck, and inject passes the presenter to the activity through UserInfoMembersInjector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.UserInfoModule;
import com.selviro.brocast.di.module.UserInfoPresenterFactory;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;
import com.selviro.brocast.module.home.userInfo.UserInfoMembersInjector;
import com.selviro.brocast.module.home.userInfo.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoComponent implements UserInfoSubcomponent {
  private Provider<UserInfoPresenter> presenterProvider;
  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private UserInfoComponent(UserInfoComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static UserInfoComponentBuilder builder() {
    return new UserInfoComponentBuilder();
  }

  /**
   * DoubleCheck caches the presenter on first request, so repeated inject calls on this component
   * share one instance. The injector is created afterwards because it takes the provider.
   */
  private void initialize(final UserInfoComponentBuilder builder) {
    this.presenterProvider =
        DoubleCheck.provider(UserInfoPresenterFactory.create(builder.userInfoModule));
    this.userInfoActivityMembersInjector = UserInfoMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    userInfoActivityMembersInjector.injectMembers(userInfoActivity);
  }

  public static final class UserInfoComponentBuilder {
    private UserInfoModule userInfoModule;

    private UserInfoComponentBuilder() {}

    public UserInfoSubcomponent build() {
      // Calling build without setting the module throws an IllegalStateException that names
      // UserInfoModule.
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      return new UserInfoComponent(this);
    }

    public UserInfoComponentBuilder userInfoModule(UserInfoModule userInfoModule) {
      // Null is rejected with NullPointerException at set time, and the builder is returned for
      // chaining.
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }
  }
}
