/*
 * Dagger factory handing out UserInfoModule's UserInfoPresenter, delegating to the module on every
 * get() and caching nothing.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.home.userInfo.UserInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
    private final UserInfoModule module;

    public UserInfoPresenterFactory(UserInfoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserInfoPresenter get() {
        // A null from the module is converted into a NullPointerException with this message, so
        // provision fails at once.
        return Preconditions.checkNotNull(module.provideUserInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserInfoPresenter> create(UserInfoModule module) {
        return new UserInfoPresenterFactory(module);
    }
}
