/*
 * Activity-scoped Dagger component that injects UserReplaceMobilePhoneActivity, taking its
 * bindings solely from UserReplaceMobilePhoneModule, with no component dependencies.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.di.module.UserReplaceMobilePhoneModule;
import com.selviro.brocast.module.home.userInfo.UserReplaceMobilePhoneActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {UserReplaceMobilePhoneModule.class})
public interface UserReplaceMobilePhoneSubcomponent {

    void inject(UserReplaceMobilePhoneActivity activity);
}
