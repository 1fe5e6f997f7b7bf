/*
 * Robolectric test of the circles tab on the home screen, run against a backend started once for
 * the class. A user follows two labels and posts eleven circles under label 4. The test then
 * checks the tab titles, pages that label's list to its end and refreshes it by pulling.
 */
package com.selviro.brocast.circles;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class CirclesMainTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Test
    public void circlesTabShowsOneTabPerFollowedLabelAndPagesPosts() throws Exception {
        Circles.login(server, "13700030001");
        // Follows labels 4 and 2 through the API before the home screen is built, so the tabs are
        // made from them.
        Circles.call(com.selviro.brocast.api.api.RetrofitService.setCricleLabelFollow("4,2"));
        for (int i = 1; i <= 11; i++) {
            Circles.post("4", "美食打卡第" + i + "天");
        }
        HomeActivity home = Circles.home();
        Fragment circles = Circles.circlesTab(home);
        TabLayout tabs = circles.getView().findViewById(R.id.tab_layout);
        // The fixed first tab plus one per followed label: following "4,2" gives 1 + 2 = 3 tabs.
        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("美食分享", tabs.getTabAt(1).getText());
        assertEquals("育儿心得", tabs.getTabAt(2).getText());

        Circles.pager(circles).setCurrentItem(1);
        RecyclerView list = Circles.list(circles, 1);
        Backend.await(() -> Circles.row(list, "美食打卡第11天") != null);
        // The oldest post, day 1, is only awaited after scrolling to the last row, so it has to
        // arrive with a later page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.await(() -> Circles.row(list, "美食打卡第1天") != null);
        assertNotNull(Circles.row(list, "清蒸鲈鱼"));
        Backend.await(() -> Circles.row(list, "没有更多数据了") != null);

        String fresh = "刷新后的新动态";
        Circles.post("4", fresh);
        Circles.pull((android.view.View) list.getParent());
        Backend.await(() -> Circles.row(list, fresh) != null);
        // Before the pull the list held at least the eleven posts, the other post and the end row,
        // and then the fresh post was added; a count of 11 afterwards means the refresh replaced
        // those rows rather than adding to them.
        Backend.await(() -> list.getAdapter().getItemCount() == 11);
    }
}
