// Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers. Sharing needs the
// WeChat / QQ / Weibo apps: a share here answers as a share panel the user dismissed (onStart, then onCancel).
package com.umeng.socialize.media;

import android.content.Context;

/**
 * Image of a share: from a URL or from a resource.
 */
public class UMImage {

    private final String mUrl;
    private final int mResId;

    public UMImage(Context context, String url) {
        mUrl = url;
        mResId = 0;
    }

    public UMImage(Context context, int resId) {
        mUrl = null;
        mResId = resId;
    }
}
