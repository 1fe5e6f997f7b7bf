/*
 * Screen that hosts the upgrade dialog. It adds itself to ActivityStack when created and is
 * removed when destroyed. The first time its window gains focus, it passes itself to
 * AppUpgradeManager.startUpgrade, so the dialog appears only once the window is visible.
 */
package com.selviro.brocast.upgrade.upgrade;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selviro.brocast.R;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.trello.rxlifecycle.components.RxActivity;

public class UpgradeActivity extends RxActivity {
    /**
     * Keeps startUpgrade from running again when focus returns, for example after the dialog
     * closes.
     */
    boolean focusHandled = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        overridePendingTransition(R.anim.dialog_alphain, R.anim.dialog_alphaout);
        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeAndFinish(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !focusHandled) {
            focusHandled = true;
            AppUpgradeManager.getInstance().startUpgrade(this);
        }
    }

}
