/*
 * Dagger factory exposing UserReplaceMobilePhoneModule's ReplaceMobilePresenter, calling the
 * module on each get() so every call yields a new MobileCodePresenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.home.userInfo.ReplaceMobilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserReplaceMobilePhonePresenterFactory implements Factory<ReplaceMobilePresenter> {
    private final UserReplaceMobilePhoneModule module;

    public UserReplaceMobilePhonePresenterFactory(UserReplaceMobilePhoneModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ReplaceMobilePresenter get() {
        // A null return from the module would throw NullPointerException with this message instead
        // of being handed on.
        return Preconditions.checkNotNull(module.provideUserReplaceMobilePhonePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that returns the same as the constructor, typed as the Factory interface.
     */
    public static Factory<ReplaceMobilePresenter> create(UserReplaceMobilePhoneModule module) {
        return new UserReplaceMobilePhonePresenterFactory(module);
    }
}
