package com.selviro.brocast.module.home.login;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.UserDateInfo;
import com.selviro.brocast.module.base.BaseView;

public interface LoginView extends BaseView {
    void onLoginResult(LoginInfo loginInfo);

    void onCommonResult(CommonInfo commonInfo);

    void onUserDateResult(UserDateInfo userDate);
}
