/*
 * Tests the message centre against a local backend started once per class. The notify and messages
 * helpers reach the server's private "mine" routes by reflection: one creates system messages of
 * type "1", the other reads the per-user message list that the assertions check. The first test
 * follows an unread badge from the home screen through the list, its paging, a detail view that
 * marks a message read, and a long-press delete, then checks the badge again. The other tests
 * check that the activity tab filters by type and that edit mode deletes only the ticked messages.
 */
package com.selviro.brocast.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.home.BottomBarLayout;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.mine.messagePush.MessagePushActivity;
import com.selviro.brocast.module.mine.messagePush.MessagePushDetailActivity;
import com.selviro.brocast.module.mine.messagePush.MessagePushListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import server.BackendServer;
import server.MineRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /** Leaves system messages for the user as the server's own events do. */
    private static void notify(LoginInfo me, int count) throws Exception {
        // BackendServer keeps its MineRoutes in a private field named mine, so it is opened by
        // reflection.
        Field f = BackendServer.class.getDeclaredField("mine");
        f.setAccessible(true);
        // Message i has the content 系统通知i. For count 11 that gives 系统通知1 to 系统通知11, each of type
        // "1".
        for (int i = 1; i <= count; i++) {
            ((MineRoutes) f.get(server)).notify(me.getUser_id(), "1", "通知", "系统通知" + i);
        }
    }

    /**
     * Picks the list fragment whose data_type argument matches and whose view exists; otherwise
     * null.
     */
    private static RecyclerView tabList(MessagePushActivity centre, String dataType) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessagePushListFragment && dataType.equals(f.getArguments().getString("data_type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_news_list);
            }
        }
        return null;
    }

    @Test
    public void badgeListPagingDetailMarksReadAndLongPressDeletes() throws Exception {
        LoginInfo me = MineLogin.login(server, "13709000041");
        notify(me, 11);
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("token", me.getToken())).setup();
        HomeActivity home = homeController.get();
        BottomBarLayout nav = home.findViewById(R.id.bottom_nav);
        // The bottom bar's item with id 3 may not exist straight away, so the test waits for it,
        // clicks it, and then waits for the fragment tagged "3" to have a view.
        Backend.await(() -> nav.findViewById(3) != null);
        nav.findViewById(3).performClick();
        Backend.await(() -> home.getSupportFragmentManager().findFragmentByTag("3") != null
                && home.getSupportFragmentManager().findFragmentByTag("3").getView() != null);
        View mine = home.getSupportFragmentManager().findFragmentByTag("3").getView();
        TextView badge = mine.findViewById(R.id.tv_mine_message_num);
        // The badge expects one more than the 11 messages added, and the welcome row found below
        // is unread too.
        Backend.await(() -> "(12)".equals(badge.getText().toString()));

        MineLogin.click(mine.findViewById(R.id.rv_mine_message));
        MessagePushActivity centre = Robolectric.buildActivity(MessagePushActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((android.support.v4.view.ViewPager) centre.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView list = tabList(centre, "1");
        MineLogin.awaitDelayed(() -> MineLogin.row(list, "系统通知11") != null);
        // Scrolling to the last item on every poll requests older pages until the welcome message
        // appears.
        MineLogin.awaitDelayed(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return MineLogin.row(list, "欢迎来到") != null;
        });

        View welcome = MineLogin.row(list, "欢迎来到");
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.view_unread).getVisibility());
        MineLogin.click(welcome);
        Intent toDetail = shadowOf(centre).getNextStartedActivity();
        MessagePushDetailActivity detail = Robolectric.buildActivity(MessagePushDetailActivity.class, toDetail).setup().get();
        // The detail screen shows exactly the content passed in the message_content extra.
        assertEquals(toDetail.getStringExtra("message_content"), ((TextView) detail.findViewById(R.id.tv_about_content)).getText().toString());
        // Opening the detail marks the message read on the server, and the list row then hides its
        // unread marker.
        Backend.await(() -> "1".equals(message(me, toDetail.getStringExtra("message_id")).get("is_read")));
        MineLogin.awaitDelayed(() -> MineLogin.row(list, "欢迎来到").findViewById(R.id.view_unread).getVisibility() == View.INVISIBLE);

        View fifth = MineLogin.row(list, "系统通知5");
        // A long press opens an alert, and its positive button deletes the message from both the
        // list and the server.
        fifth.performLongClick();
        MineLogin.click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        MineLogin.awaitDelayed(() -> MineLogin.row(list, "系统通知5") == null);
        assertNotNull(MineLogin.row(list, "系统通知4"));
        assertNull(messageWithContent(me, "系统通知5"));
        // Deleting one row leaves the read state of the other rows unchanged.
        assertEquals(View.INVISIBLE, MineLogin.row(list, "欢迎来到").findViewById(R.id.view_unread).getVisibility());
        assertEquals(View.VISIBLE, MineLogin.row(list, "系统通知4").findViewById(R.id.view_unread).getVisibility());

        // Pausing and resuming the home screen refreshes the badge. It drops from 12 to 10: one
        // message was read and one unread message was deleted.
        homeController.pause().resume();
        Backend.await(() -> "(10)".equals(badge.getText().toString()));
    }

    @Test
    public void activityTabListsOnlyActivityMessages() throws Exception {
        LoginInfo me = MineLogin.login(server, "13709000042");
        Field f = BackendServer.class.getDeclaredField("mine");
        f.setAccessible(true);
        ((MineRoutes) f.get(server)).notify(me.getUser_id(), "2", "活动通知", "孕妈课堂打卡开始啦");
        MessagePushActivity centre = Robolectric.buildActivity(MessagePushActivity.class, new Intent()).setup().get();
        RecyclerView list = tabList(centre, "2");
        MineLogin.awaitDelayed(() -> MineLogin.row(list, "孕妈课堂打卡开始啦") != null);
        assertNull(MineLogin.row(list, "欢迎来到"));
    }

    @Test
    public void editModeDeletesTheMessagesTickedByTheirCheckbox() throws Exception {
        LoginInfo me = MineLogin.login(server, "13709000043");
        notify(me, 2);
        MessagePushActivity centre = Robolectric.buildActivity(MessagePushActivity.class, new Intent()).setup().get();
        ((android.support.v4.view.ViewPager) centre.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView list = tabList(centre, "1");
        MineLogin.awaitDelayed(() -> MineLogin.row(list, "系统通知2") != null);
        // tv_next switches to edit mode. Ticking one checkbox labels the delete button 删除(1), and
        // only the ticked message is removed.
        MineLogin.click(centre.findViewById(R.id.tv_next));
        MineLogin.click(MineLogin.row(list, "系统通知2").findViewById(R.id.item_checkbox));
        assertEquals("删除(1)", ((TextView) centre.findViewById(R.id.btn_collect_delete)).getText().toString());
        MineLogin.click(centre.findViewById(R.id.btn_collect_delete));
        MineLogin.awaitDelayed(() -> MineLogin.row(list, "系统通知2") == null);
        assertNull(messageWithContent(me, "系统通知2"));
        assertNotNull(MineLogin.row(list, "系统通知1"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> message(LoginInfo me, String id) throws Exception {
        for (Map<String, Object> m : messages(me)) {
            if (m.get("message_id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Looks a message up by its exact content, or returns null; the tests use null as proof of
     * deletion.
     */
    private static Map<String, Object> messageWithContent(LoginInfo me, String content) throws Exception {
        for (Map<String, Object> m : messages(me)) {
            if (m.get("content").equals(content)) {
                return m;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> messages(LoginInfo me) throws Exception {
        Field f = BackendServer.class.getDeclaredField("mine");
        f.setAccessible(true);
        Object routes = f.get(server);
        Field m = MineRoutes.class.getDeclaredField("messages");
        m.setAccessible(true);
        // MineRoutes keeps its messages in a private map keyed by user id, and the list stored for
        // this user is returned.
        return ((Map<String, List<Map<String, Object>>>) m.get(routes)).get(me.getUser_id());
    }
}
