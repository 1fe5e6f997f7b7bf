/*
 * Gives the login screen an activity-scoped LoginPresenterImpl created from the LoginActivity and
 * the phone string passed to the constructor. The module does nothing else with either value.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.module.home.login.LoginPresenter;
import com.selviro.brocast.module.home.login.LoginPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private final LoginActivity activity;
    /**
     * Stored and forwarded without any check, so it is whatever the caller passed, including null.
     */
    private final String phone;

    public LoginModule(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;

    }

    @Provides
    @ActivityScope
    public LoginPresenter provideLoginPresenter() {
        return new LoginPresenterImpl(activity, phone);

    }

}
