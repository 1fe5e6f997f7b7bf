// Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers. Sharing needs the
// WeChat / QQ / Weibo apps: a share here answers as a share panel the user dismissed (onStart, then onCancel).
package com.umeng.socialize.bean;

/**
 * Share targets.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, TENCENT, EMAIL
}
