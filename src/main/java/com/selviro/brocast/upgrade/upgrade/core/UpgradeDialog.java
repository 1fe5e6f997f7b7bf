/*
 * Builds the prompt for a new version and sends each button to an UpgradeListener callback. The
 * ignore button is added only for silent automatic checks. Any way the dialog closes, by a button
 * or by back, finishes the host activity, so that activity ends together with the dialog.
 */
package com.selviro.brocast.upgrade.upgrade.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.VersionInfo;

/**
 * 升级对话框：显示新版本号和更新说明，按钮为立即更新、忽略此版本（自动检查时）、以后再说；
 * 关闭后结束所在的透明页面
 */
public class UpgradeDialog {

    private final AlertDialog dialog;

    public UpgradeDialog(final Activity activity, VersionInfo versionInfo, boolean silent, final UpgradeListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.upgrade_title, versionInfo.getVersion()))
                .setMessage(versionInfo.getVersionDesc())
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener gets the host activity, and the dismiss listener still
                        // finishes that activity once the click closes the dialog.
                        listener.confirmDownload(activity);
                    }
                })
                .setNegativeButton(R.string.upgrade_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                });
        if (silent) {
            builder.setNeutralButton(R.string.upgrade_ignore, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.ignoreVersion();
                }
            });
        }
        dialog = builder.create();
        // Set after create so it runs after any button click and after back.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.finish();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
