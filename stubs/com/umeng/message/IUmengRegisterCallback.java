// Stand-in for the Umeng push SDK (com.umeng.message), written from the app's callers. The push channel needs
// the Umeng service and its native parts: these classes accept the calls and answer as a registered device would.
package com.umeng.message;

/**
 * Result of registering the device for push: its device token, or why it failed.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
