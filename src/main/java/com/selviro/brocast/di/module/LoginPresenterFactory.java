package com.selviro.brocast.di.module;

import com.selviro.brocast.module.home.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds LoginPresenter through LoginModule on each get(). Caching for the activity scope must
 * come from the component, and null results throw NullPointerException.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  public LoginPresenterFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    return provideLoginPresenter();
  }

  public LoginPresenter provideLoginPresenter() {
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(LoginModule module) {
    return new LoginPresenterFactory(module);
  }
}
