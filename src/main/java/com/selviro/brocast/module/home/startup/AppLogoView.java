package com.selviro.brocast.module.home.startup;

import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.module.base.BaseView;

public interface AppLogoView extends BaseView {

    void showAppLogo(AppLogoInfo appLogoInfo);
}
