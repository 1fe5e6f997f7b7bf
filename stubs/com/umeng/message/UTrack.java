// Stand-in for the Umeng push SDK (com.umeng.message), written from the app's callers. The push channel needs
// the Umeng service and its native parts: these classes accept the calls and answer as a registered device would.
package com.umeng.message;

import android.content.Context;

/**
 * Message statistics and display settings.
 */
public class UTrack {

    private static UTrack sInstance;
    private boolean mClearPrevMessage;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    /** Whether a new message replaces the one shown before. */
    public void setClearPrevMessage(boolean clear) {
        mClearPrevMessage = clear;
    }
}
