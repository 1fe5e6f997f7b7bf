/*
 * Update-flow entry points: register before any check, check visibly or silently, start the
 * upgrade, and unregister when done.
 */
package com.selviro.brocast.upgrade.upgrade;

import android.app.Activity;
import android.content.Context;

public interface UpgradeController {

    void register(Context context);
    void unregister();
    void checkForUpdate(Activity activity);
    void checkForUpdateSilently(Activity activity);
    void startUpgrade(Activity activity);
}
