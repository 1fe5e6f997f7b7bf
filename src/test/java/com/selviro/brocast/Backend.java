package com.selviro.brocast;

import android.os.Looper;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the backend replacement on a free port of this machine, and waiting for Rx io work. */
public final class Backend {

    private static BackendServer server;

    /** Starts the backend replacement once and points the app's setting at it. */
    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer().start(0);
        }
        System.setProperty("brocast.server", server.url());
        return server;
    }

    /** Logs the mobile in through the app's own calls (SMS code, then login) and stores it as LoginActivity does. */
    public static LoginInfo signIn(String mobile) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        RetrofitService.getVerificationCode(mobile).subscribe(result::set, result::set);
        await(() -> result.get() != null);
        result.set(null);
        RetrofitService.getLogin(mobile, server.accounts.lastCode(mobile)).subscribe(result::set, result::set);
        await(() -> result.get() != null);
        LoginInfo info = (LoginInfo) result.get();
        PrefStore.saveLoginInfo(info);
        PrefUtils.putString("token", info.getToken());
        return info;
    }

    /** The new messages of a chat room for the user of the token, fetched as the app fetches them. */
    public static List<NewMsgInfo> received(String token, String room) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("room_number", room);
        String mine = PrefUtils.getString("token");
        PrefUtils.putString("token", token);
        List<NewMsgInfo> got = new ArrayList<>();
        boolean[] done = {false};
        RetrofitService.getNewMsg(map).subscribe(got::add, e -> done[0] = true, () -> done[0] = true);
        PrefUtils.putString("token", mine);
        await(() -> done[0]);
        return got;
    }

    /** Idles the main looper until the condition holds (requests run on io threads), at most 30 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
