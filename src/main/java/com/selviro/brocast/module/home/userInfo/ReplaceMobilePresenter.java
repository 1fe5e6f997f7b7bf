/*
 * Declares the three phone-number change requests: sending a code to a number, checking a typed
 * code, and replacing the account number.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.module.base.Presenter;

public interface ReplaceMobilePresenter extends Presenter {

    /**
     * 发送短信
     */
    void sendCode(String mobile);


    /**
     * 验证码前置验证
     */
    void verifyCode(String mobile, String mobileCode);

    /**
     * 修改手机号码
     */
    void replaceMobile(String mobile, String mobileCode);
}
