// Stand-in for the Umeng push SDK (com.umeng.message), written from the app's callers. The push channel needs
// the Umeng service and its native parts: these classes accept the calls and answer as a registered device would.
package com.umeng.message.inapp;

import android.content.Context;

/**
 * In-app messages (splash and card messages): settings only; no messages come.
 */
public class InAppMessageManager {

    private static InAppMessageManager sInstance;
    private boolean mDebugMode;
    private String mMainActivityPath;

    private InAppMessageManager() {
    }

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InAppMessageManager();
        }
        return sInstance;
    }

    public void setInAppMsgDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    /** Full class name of the activity that a splash message leads to. */
    public void setMainActivityPath(String path) {
        mMainActivityPath = path;
    }
}
