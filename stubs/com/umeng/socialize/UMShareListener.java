// Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers. Sharing needs the
// WeChat / QQ / Weibo apps: a share here answers as a share panel the user dismissed (onStart, then onCancel).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Course of a share.
 */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
