/*
 * Exercises the circles channel editor end to end. A fresh user is logged in and the server is
 * seeded to follow labels 4, 2 and 5. The test opens Home's circles tab, then opens
 * ChannelActivity from its add button. It adds a label, removes one, reorders by a simulated drag
 * and finally picks a label. After each step it checks that the circles tab bar, the channel lists
 * and the server's followed ids agree. Tabs and ids are compared as comma-joined strings.
 */
package com.selviro.brocast.circles;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.NewsTypeInfo;
import com.selviro.brocast.module.circles.channel.ChannelActivity;
import com.selviro.brocast.module.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * Shared with Circles.login, which looks the signed-in account up in it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Joins the tab texts with commas and puts no separator before the first.
     */
    private static String tabs(Fragment circles) {
        TabLayout tabs = circles.getView().findViewById(R.id.tab_layout);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return out.toString();
    }

    /** The followed label ids the server keeps, in order. */
    private static String followed() throws Exception {
        StringBuilder out = new StringBuilder();
        // The ids come in the order the server's follow list returns them, so order changes show
        // up in the string.
        for (NewsTypeInfo label : Circles.call(RetrofitService.getCricleLabelFollow())) {
            out.append(out.length() == 0 ? "" : ",").append(label.getLabel_id());
        }
        return out.toString();
    }

    @Test
    public void addRemoveMoveAndPickLabelsChangeTheCirclesTabsAndTheFollowedList() throws Exception {
        Circles.login(server, "13700030101");
        // Seeds ids 4,2,5. The tab bar then shows four tabs: a leading first tab that is not among
        // these ids, plus one tab per followed label.
        Circles.call(RetrofitService.setCricleLabelFollow("4,2,5"));
        HomeActivity home = Circles.home();
        Fragment circles = Circles.circlesTab(home);
        assertEquals("推荐,美食分享,育儿心得,产后恢复", tabs(circles));

        Circles.click(circles.getView().findViewById(R.id.iv_item_add));
        Intent intent = shadowOf(home).getNextStartedActivity();
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        RecyclerView followed = channel.findViewById(R.id.rv_checked_list);
        RecyclerView others = channel.findViewById(R.id.rv_unchecked_list);
        // The unfollowed list loads asynchronously; the test waits until it holds its two labels.
        Backend.await(() -> others.getAdapter().getItemCount() == 2);
        assertEquals("推荐,美食分享,育儿心得,产后恢复", Circles.texts(followed, R.id.tv_channel_name));
        assertEquals("孕期交流,晒娃日常", Circles.texts(others, R.id.tv_channel_name));

        // Tapping the first unfollowed row appends its label, so the followed ids go from 4,2,5 to
        // 4,2,5,1 and the tab bar gains a fifth tab.
        Circles.tap(others, 0);
        Backend.await(() -> tabs(circles).equals("推荐,美食分享,育儿心得,产后恢复,孕期交流"));
        Backend.await(() -> followed().equals("4,2,5,1"));

        // After tv_next is clicked, tapping followed row 1 removes label 4: row 0 is the leading
        // tab, so row 1 is the first followed id. The ids become 2,5,1, and the removed label is
        // appended to the others list.
        Circles.click(channel.findViewById(R.id.tv_next));
        Circles.tap(followed, 1);
        Backend.await(() -> tabs(circles).equals("推荐,育儿心得,产后恢复,孕期交流"));
        Backend.await(() -> followed().equals("2,5,1"));
        assertEquals("晒娃日常,美食分享", Circles.texts(others, R.id.tv_channel_name));

        ((BaseQuickAdapter) followed.getAdapter()).onItemMove(3, 1);
        assertEquals("推荐,孕期交流,育儿心得,产后恢复", Circles.texts(followed, R.id.tv_channel_name));
        Backend.await(() -> tabs(circles).equals("推荐,孕期交流,育儿心得,产后恢复"));
        Backend.await(() -> followed().equals("1,2,5"));

        // After a second tv_next click, tapping row 2 selects that label: the pager moves to page
        // 2 and the channel screen finishes.
        Circles.click(channel.findViewById(R.id.tv_next));
        Circles.tap(followed, 2);
        Backend.await(() -> Circles.pager(circles).getCurrentItem() == 2);
        assertTrue(channel.isFinishing());

        // A freshly built Home shows the reordered tabs, so the order comes from stored or server
        // state and not from the old fragment.
        Fragment again = Circles.circlesTab(Circles.home());
        assertEquals("推荐,孕期交流,育儿心得,产后恢复", tabs(again));
    }
}
