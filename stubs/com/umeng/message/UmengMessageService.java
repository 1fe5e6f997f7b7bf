// Stand-in for the Umeng push SDK (com.umeng.message), written from the app's callers. The push channel needs
// the Umeng service and its native parts: these classes accept the calls and answer as a registered device would.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Service that receives a push message: each intent it is started with goes to onMessage (the
 * message JSON is in the "body" extra).
 */
public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    public abstract void onMessage(Context context, Intent intent);
}
