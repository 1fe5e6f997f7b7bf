// Stand-in for the Umeng push SDK (com.umeng.message), written from the app's callers. The push channel needs
// the Umeng service and its native parts: these classes accept the calls and answer as a registered device would.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Push entry point. register answers (on the main thread) with this install's device token, made
 * once and kept in the app's preferences.
 */
public class PushAgent {

    private static final String PREFS = "umeng_push_standin";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent sInstance;

    private final Context mContext;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        final String token = getRegistrationId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    /** This install's device token. */
    public String getRegistrationId() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + "00000000";
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    /** Counts an app start (statistics). */
    public void onAppStart() {
    }
}
