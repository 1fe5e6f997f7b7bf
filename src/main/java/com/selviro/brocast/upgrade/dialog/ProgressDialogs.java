/*
 * Shows a cancelable message dialog while an update check runs. show returns a handle, and the
 * caller passes that handle back to dismiss.
 */
package com.selviro.brocast.upgrade.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 检查更新时的等待对话框
 */
public class ProgressDialogs {

    private final ProgressDialog dialog;

    private ProgressDialogs(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public static ProgressDialogs show(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.show();
        return new ProgressDialogs(dialog);
    }

    /**
     * Ignores a null handle and a dialog the user already closed with back, so callers can call
     * dismiss without checking first.
     */
    public static void dismiss(ProgressDialogs progressDialogs) {
        if (progressDialogs != null && progressDialogs.dialog.isShowing()) {
            progressDialogs.dialog.dismiss();
        }
    }
}
