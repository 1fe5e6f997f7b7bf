/*
 * Robolectric tests of local data and broadcast plumbing. They cover network and call broadcasts
 * reaching their listeners, ChatMessageStore keeping rooms apart and paging them, and
 * TypeInfoCache replacing its stored columns. They also check that logging out from the Mine tab
 * empties preferences, removes chat messages, ends the server session and opens login. The backend
 * is shared by the class, and CoreUsers.resetShared runs around each test.
 */
package com.selviro.brocast.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.selviro.brocast.Backend;
import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.ChatMessageBean;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.dao.ChatMessageStore;
import com.selviro.brocast.module.home.BottomBarLayout;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.receiver.NetBroadcastReceiver;
import com.selviro.brocast.receiver.PhoneReceiver;
import com.selviro.brocast.upgrade.network.NetworkUtils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Before
    @After
    public void resetShared() throws Exception {
        CoreUsers.resetShared();
    }

    /**
     * Builds a text message for the given room whose body contains i, so that the order of a
     * queried page can be checked by content.
     */
    private static ChatMessageBean message(String room, int i) {
        ChatMessageBean message = new ChatMessageBean();
        message.setRoom_number(room);
        message.setMsg("第" + i + "条");
        message.setMsgType("txt");
        return message;
    }

    @Test
    public void networkAndCallBroadcastsReachTheirListeners() {
        Context app = RuntimeEnvironment.getApplication();
        final List<Integer> events = new ArrayList<>();
        // The listener records HxyjwApplication.networkType at the moment it is called, so the
        // list shows the value the receiver set before notifying.
        NetBroadcastReceiver.NetworkChangeListener listener = () -> events.add(HxyjwApplication.networkType);
        // listeners is a static list shared by every test, so the listener is removed right after
        // its broadcast has been handled.
        NetBroadcastReceiver.listeners.add(listener);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Idling the main looper runs the receiver; without it the event list would still be empty
        // at the assertion.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        NetBroadcastReceiver.listeners.remove(listener);
        assertEquals(Arrays.asList(NetworkUtils.NETWORK_WIFI), events);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // PhoneReceiver is registered by hand for both call actions, and its callback is set
        // before any broadcast is sent, so no event is missed.
        PhoneReceiver phone = new PhoneReceiver();
        app.registerReceiver(phone, filter);
        phone.setCallback(events::add);
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // Together, the two broadcasts and the two call-state changes must add exactly four
        // callback values, in the order asserted after the network entry.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(NetworkUtils.NETWORK_WIFI, 13, 11, 13, 11), events);
    }

    @Test
    public void chatStoreKeepsEachRoomAndPagesIt() {
        ChatMessageStore store = new ChatMessageStore();
        // Room a gets 25 messages and room b gets 3, enough to span several pages of 10 and less
        // than one page.
        for (int i = 0; i < 25; i++) {
            store.insert(message("room-a", i));
        }
        for (int i = 0; i < 3; i++) {
            store.insert(message("room-b", i));
        }
        // The expected counts equal the zero-based index of the last page, (count − 1) / 10: (25 −
        // 1) / 10 = 2 and (3 − 1) / 10 = 0. After 30 messages, (30 − 1) / 10 is still 2.
        assertEquals(2, store.countPages(10, "room-a"));
        assertEquals(0, store.countPages(10, "room-b"));
        // Page index 2 of size 10 holds messages 20 to 24, so it has five entries and starts with
        // message 20; this shows zero-based pages in insertion order.
        assertEquals(5, store.queryPage(2, 10, 0, "room-a").size());
        assertEquals("第20条", store.queryPage(2, 10, 0, "room-a").get(0).getMsg());
        // Room b's only page holds its 3 messages and none of room a's.
        assertEquals(3, store.queryPage(0, 10, 0, "room-b").size());
        for (int i = 25; i < 30; i++) {
            store.insert(message("room-a", i));
        }
        assertEquals(2, store.countPages(10, "room-a"));
    }

    @Test
    public void columnCacheReplacesItsTable() {
        // Saving two columns and then one leaves only the last one, so each save replaces the
        // table instead of adding to it.
        NewsTypesInfo first = new NewsTypesInfo("1", "孕期", "", true);
        NewsTypesInfo second = new NewsTypesInfo("2", "育儿", "", true);
        TypeInfoCache.saveNewsTypesInfos(HxyjwApplication.getDaoSession(), Arrays.asList(first, second));
        NewsTypesInfo third = new NewsTypesInfo("3", "营养", "", false);
        TypeInfoCache.saveNewsTypesInfos(HxyjwApplication.getDaoSession(), Arrays.asList(third));
        List<NewsTypesInfo> stored = HxyjwApplication.getDaoSession().getNewsTypesInfoDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals("营养", stored.get(0).getTitle());
    }

    @Test
    public void logoutFromMineWipesLocalDataAndOpensLogin() throws Exception {
        String token = CoreUsers.login(server, "13700001014").getToken();
        // A stored chat message must be gone after logout.
        new ChatMessageStore().insert(message("room-c", 1));
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("token", token)).setup().get();
        final ViewGroup tabs = (ViewGroup) ((BottomBarLayout) home.findViewById(R.id.bottom_nav)).getChildAt(0);
        Backend.await(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(3).performClick();
        // The Mine tab's layout appears only after the tab is selected and loaded, so the test
        // waits for the logout row before clicking it.
        Backend.await(() -> home.findViewById(R.id.rv_mine_logout) != null);
        home.findViewById(R.id.rv_mine_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button lives in the logout dialog's own layout, not in the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_login_out_sure).performClick();
        // Logout involves backend calls and delayed main-looper posts; each poll moves the looper
        // clock on 100 ms until home finishes.
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return home.isFinishing();
        });

        // Token and mobile preferences are emptied, the room's messages are gone, and the server
        // no longer knows the old token.
        assertEquals("", PrefUtils.getString("token"));
        assertEquals("", PrefStore.getMobile());
        assertEquals(0, new ChatMessageStore().countPages(10, "room-c"));
        assertTrue(new ChatMessageStore().queryPage(0, 10, 0, "room-c").isEmpty());
        assertEquals(null, server.accounts.byToken(token));
        // The application may have started other activities before login, so started intents are
        // skipped until one targets LoginActivity.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(login.getBooleanExtra("isToHome", false));
    }
}
