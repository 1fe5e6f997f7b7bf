// Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers. Sharing needs the
// WeChat / QQ / Weibo apps: a share here answers as a share panel the user dismissed (onStart, then onCancel).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Share API: takes the results of the share apps' activities.
 */
public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
