/*
 * Gives a LoginActivity its LoginPresenter, produced from a LoginModule. The flow runs
 * newBuilder(), then module(...), then build(), which checks the module and constructs the
 * component. initialize() wraps the presenter factory in DoubleCheck and passes that provider to
 * the members injector used by inject().
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.LoginModule;
import com.selviro.brocast.di.module.LoginPresenterFactory;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.module.home.login.LoginActivityMembersInjector;
import com.selviro.brocast.module.home.login.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityComponent implements LoginComponent {
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private LoginActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first presenter, so repeated injections on one component reuse it.
    this.loginPresenterProvider =
        DoubleCheck.provider(LoginPresenterFactory.create(builder.module));

    // Reads loginPresenterProvider's current value, so it must follow the assignment above.
    this.loginActivityMembersInjector =
        LoginActivityMembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginModule module;

    private Builder() {}

    public LoginComponent build() {
      // A missing module fails here with an IllegalStateException naming LoginModule.
      if (module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      return new LoginActivityComponent(this);
    }

    public Builder module(LoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
