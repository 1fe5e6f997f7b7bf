package com.selviro.brocast.module.home.login;

import com.selviro.brocast.module.base.RequestPresenter;

public interface LoginPresenter extends RequestPresenter {
    // 获取验证码
    void requestCode(String phone);

    // 登录
    void login(String phone, String identifyingCode);

    // 匿名登录
    void loginAnonymously();
}
