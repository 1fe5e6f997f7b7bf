package com.selviro.brocast.lessons;

import android.os.Looper;

import com.google.gson.Gson;
import com.selviro.brocast.Backend;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.module.home.startup.AppLogoFetcher;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.StringUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the lesson tests share: signing in, publishing a lesson, sending room messages, waiting on polls. */
final class SignIn {

    /** Lets the main looper's clock run (the screens poll every 2 s) until the condition holds, at most 20 s. */
    static void poll(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    /** The app drops a tap on the same view id within a second of the last one (ClickThrottle, shared by all screens). */
    static void waitOutClickThrottle() throws InterruptedException {
        Thread.sleep(1100);
    }

    /** Fetches the app's settings as the start screen does (the ask tab needs im_auth). */
    static void appSettings() throws Exception {
        AppLogoFetcher.fetchAppLogo();
        Backend.await(() -> "1".equals(PrefStore.getImAuth()));
    }

    /** Sends a room message as the user of that token, as the host screen does. */
    static void send(String token, String room, int type, String text, NewMsgInfo.ExtBean.DataBean data) throws Exception {
        NewMsgInfo msg = new NewMsgInfo();
        msg.setTo(room);
        msg.setMsg(text);
        if (type == 0) {
            msg.setMsgType(StringUtils.isImageUrl(text) ? "img" : "txt");
        }
        NewMsgInfo.ExtBean ext = new NewMsgInfo.ExtBean();
        ext.setType(type);
        ext.setData(data == null ? new NewMsgInfo.ExtBean.DataBean() : data);
        msg.setExt(ext);
        Map<String, Object> map = new HashMap<>();
        map.put("msg", new Gson().toJson(msg));
        String mine = PrefUtils.getString("token");
        PrefUtils.putString("token", token);
        final AtomicReference<Object> sent = new AtomicReference<>();
        RetrofitService.sendmsg(map).subscribe(sent::set, sent::set);
        PrefUtils.putString("token", mine);
        Backend.await(() -> sent.get() != null);
        assertTrue(String.valueOf(sent.get()), sent.get() instanceof CommonInfo);
    }

    /** Signs in through the app's own requests and stores the login as LoginActivity.onLoginResult does. */
    static LoginInfo as(BackendServer server, String mobile) throws Exception {
        return Backend.signIn(mobile);
    }

    /** Publishes a live lesson as the signed-in user and returns its id as the user's lesson list shows it. */
    static String newLesson(String title) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("title", title);
        form.put("category_id", "103");
        form.put("begin_time", "2030-01-01 10:00");
        form.put("time_length", "60");
        final AtomicReference<Object> added = new AtomicReference<>();
        RetrofitService.getAddLesson(form).subscribe(added::set, added::set);
        Backend.await(() -> added.get() != null);
        final AtomicReference<String> id = new AtomicReference<>();
        RetrofitService.getVideoList(PrefStore.getUserId(), 0).subscribe(v -> {
            if (title.equals(v.getTitle()) && id.get() == null) {
                id.set(v.getLesson_id());
            }
        });
        Backend.await(() -> id.get() != null);
        return id.get();
    }
}
