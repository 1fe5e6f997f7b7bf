/*
 * Activity-scoped Dagger component that injects UserInfoActivity using bindings from
 * UserInfoModule only, with no dependencies.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.UserInfoModule;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = UserInfoModule.class)
public interface UserInfoSubcomponent {

    void inject(UserInfoActivity activity);
}
