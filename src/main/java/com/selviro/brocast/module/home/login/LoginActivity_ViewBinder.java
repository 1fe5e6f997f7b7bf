package com.selviro.brocast.module.home.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
    @Override
    public Unbinder bind(Finder finder, LoginActivity target, Object source) {
        return bindActivity(finder, target, source);
    }

    public Unbinder bindActivity(Finder finder, LoginActivity target, Object source) {
        return new LoginActivityUnbinder<>(target,finder,source);
    }
}
