/*
 * Eager singleton that says whether the saved login allows use. Each check reads the stored login
 * afresh, so a login saved or cleared elsewhere counts on the next call.
 */
package com.selviro.brocast.utils;

import android.text.TextUtils;

import com.selviro.brocast.api.bean.LoginInfo;

/**
 * 当前用户的权限判断（来自保存的登录信息）
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * 账号可用：已保存登录信息且有token（未禁言）；浏览、发布前都用它判断
     */
    public boolean isAccountEnabled() {
        LoginInfo loginInfo = PrefStore.getLoginInfo();
        return loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken());
    }
}
