/*
 * Callbacks through which the phone-change screen receives the results of code checks, number
 * replacement and code sending.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.module.base.BaseView;

public interface ReplaceMobileView extends BaseView {
    public void showVerifyError(CommonInfo commonInfo);

    public void onMobileChanged(CommonInfo commonInfo);

    void onCodeSent(CommonInfo commonInfo);
}
