package com.selviro.brocast.module.home.startup;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;

/**
 * 获取APP LOGO
 *
 */

public class AppLogoFetcher {

    public static void fetchAppLogo() {
        RetrofitService.getAppLogo().subscribe(new CommonObserver<AppLogoInfo>() {
            @Override
            protected void onError(ApiException e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(AppLogoInfo appLogo) {
                PrefUtils.putString("usertype_checkkey", appLogo.getUsertype_checkkey());
                PrefStore.saveAppLogo(appLogo);
            }
        });
    }
}
