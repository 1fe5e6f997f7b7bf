package com.selviro.brocast.upgrade.upgrade.core;

import android.app.Activity;

/**
 * 升级对话框的按钮回调
 */
public interface UpgradeListener {

    //立即更新
    void confirmDownload(Activity activity);

    //忽略此版本
    void ignoreVersion();

    //以后再说
    void onCancel();
}
