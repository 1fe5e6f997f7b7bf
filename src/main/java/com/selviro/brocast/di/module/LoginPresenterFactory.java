package com.selviro.brocast.di.module;

import com.selviro.brocast.module.home.login.ILoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds ILoginPresenter through LoginModule on each get(). Caching for the activity scope must
 * come from the component, and null results throw NullPointerException.
 */
public final class LoginPresenterFactory implements Factory<ILoginPresenter> {
  private final LoginModule module;

  public LoginPresenterFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ILoginPresenter get() {
    return provideLoginPresenter();
  }

  public ILoginPresenter provideLoginPresenter() {
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginPresenter> create(LoginModule module) {
    return new LoginPresenterFactory(module);
  }
}
