package com.selviro.brocast.core;

import com.selviro.brocast.Backend;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.utils.PrefUtils;


import server.BackendServer;

/** Logs a user in through the app's own calls and stores the login as LoginActivity.onLoginResult does. */
final class CoreUsers {

    /**
     * Butter Knife's click debouncer is static and is re-armed by a post to the main looper, which a test may
     * end before running; a later test's clicks would then be dropped. The upgrade manager singleton is
     * dropped too: it holds the context of the application it was first registered with; and the activity
     * stack keeps the activities of earlier tests.
     */
    static void resetShared() throws Exception {
        com.selviro.brocast.utils.activity.ActivityStack.getInstance().finishAll();
        forget(com.selviro.brocast.upgrade.upgrade.AppUpgradeManager.class, "instance");
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Drops a singleton that an earlier test's application left behind (it holds that application's context). */
    static void forget(Class<?> owner, String field) throws Exception {
        java.lang.reflect.Field instance = owner.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static LoginInfo login(BackendServer server, String mobile) throws Exception {
        LoginInfo info = Backend.signIn(mobile);
        PrefUtils.putInt("must_to_complete", info.getMust_to_complete());
        PrefUtils.putString("is_anonymous", info.getIs_anonymous());
        return info;
    }
}
