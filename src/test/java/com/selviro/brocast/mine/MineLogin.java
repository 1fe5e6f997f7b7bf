package com.selviro.brocast.mine;

import com.selviro.brocast.Backend;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.utils.PrefUtils;

import server.BackendServer;

/** Logs a fresh user in through the app's own calls and stores the login as LoginActivity.onLoginResult does. */
final class MineLogin {

    /** A tap as the user makes it: Butter Knife's debounce is released once the main looper runs. */
    static void click(android.view.View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Backend.await that also lets the main looper's clock run on, for work the app posts with a delay. */
    static void awaitDelayed(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        Backend.await(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.call();
        });
    }

    /** The row of a laid-out list that shows the text, or null. */
    static android.view.View row(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the given time pass on the main looper's clock (timers the app posts run as they fall due). */
    static void idle(java.time.Duration time) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(time);
    }

    static LoginInfo login(BackendServer server, String mobile) throws Exception {
        LoginInfo info = Backend.signIn(mobile);
        PrefUtils.putString("is_anonymous", info.getIs_anonymous());
        return info;
    }
}
