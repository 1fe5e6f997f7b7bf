/*
 * Dagger module for UserInfoActivity that binds UserInfoPresenter to a UserInfoPresenterImpl built
 * from the activity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;
import com.selviro.brocast.module.home.userInfo.UserInfoPresenter;
import com.selviro.brocast.module.home.userInfo.UserInfoPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoModule {

    private final UserInfoActivity activity;

    public UserInfoModule(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection sites must ask for the UserInfoPresenter type; each call constructs a fresh
     * implementation.
     */
    @Provides
    @ActivityScope
    public UserInfoPresenter provideUserInfoPresenter() {
        return new UserInfoPresenterImpl(activity);
    }

}
