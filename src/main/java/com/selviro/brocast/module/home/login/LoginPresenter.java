package com.selviro.brocast.module.home.login;

import com.selviro.brocast.module.base.MapView;

public interface LoginPresenter extends MapView {
    // 获取验证码
    void requestCode(String phone);

    // 登录
    void login(String phone, String identifyingCode);

    // 匿名登录
    void loginAnonymously();
}
