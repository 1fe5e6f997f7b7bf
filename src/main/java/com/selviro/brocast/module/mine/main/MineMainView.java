/*
 * Callbacks for the personal main screen: display loaded login info, or schedule a delayed
 * refresh.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.base.BaseView;

public interface MineMainView extends BaseView {

    void showLoginInfo(LoginInfo loginInfo);

    void refreshDelayed();
}
