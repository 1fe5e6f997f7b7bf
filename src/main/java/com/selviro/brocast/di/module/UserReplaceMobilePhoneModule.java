/*
 * Dagger module for UserReplaceMobilePhoneActivity that binds ReplaceMobilePresenter to a
 * MobileCodePresenter built from the activity and the mobilePhone and verifyCode strings.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.home.userInfo.MobileCodePresenter;
import com.selviro.brocast.module.home.userInfo.ReplaceMobilePresenter;
import com.selviro.brocast.module.home.userInfo.UserReplaceMobilePhoneActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class UserReplaceMobilePhoneModule {
    private final UserReplaceMobilePhoneActivity activity;
    private final String mobilePhone;
    private final String verifyCode;

    public UserReplaceMobilePhoneModule(UserReplaceMobilePhoneActivity activity, String mobilePhone, String verifyCode) {
        this.activity = activity;
        this.mobilePhone = mobilePhone;
        this.verifyCode = verifyCode;
    }

    /**
     * Both strings are fixed at module construction and passed in the same order to every
     * presenter made here; injection sites must request ReplaceMobilePresenter.
     */
    @Provides
    @ActivityScope
    public ReplaceMobilePresenter provideUserReplaceMobilePhonePresenter() {
        return new MobileCodePresenter(activity, mobilePhone, verifyCode);
    }

}
