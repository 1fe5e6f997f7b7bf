/*
 * Robolectric test of FollowActivity, the fans and follows screen, against one backend. Three
 * users log in to get their ids, and the follow links are made through the API. The test then
 * checks the tab counts, each page's list, a search with and without a match, and opening a user
 * from the list.
 */
package com.selviro.brocast.circles;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.module.mine.follow.FollowActivity;
import com.selviro.brocast.module.mine.follow.FollowAndFansFragment;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Selects pager page index, then returns the view of the FollowAndFansFragment whose
     * FollowTypeKey argument equals that index, once the view exists; page 0 is fans and page 1
     * follows.
     */
    private static View page(FollowActivity follow, int index) throws Exception {
        ((ViewPager) follow.findViewById(R.id.view_pager)).setCurrentItem(index);
        for (Fragment fragment : follow.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FollowAndFansFragment && fragment.getArguments().getInt("FollowTypeKey") == index) {
                Backend.await(() -> fragment.getView() != null);
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void countsListsSearchAndOpeningAUser() throws Exception {
        // Circles.login returns the user's id, which the rows show as "用户" plus the id.
        String idol = Circles.login(server, "13700030601");
        String fan = Circles.login(server, "13700030602");
        String me = Circles.login(server, "13700030603");
        // As me, follow idol; then, logged in as fan, follow me; finally log back in as me, who
        // now has one follow and one fan.
        Circles.call(RetrofitService.getFollowStatus(idol, 0));
        Circles.login(server, "13700030602");
        Circles.call(RetrofitService.getFollowStatus(me, 0));
        Circles.login(server, "13700030603");

        FollowActivity follow = Robolectric.buildActivity(FollowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class)).setup().get();
        TabLayout tabs = follow.findViewById(R.id.tab_layout);
        // The tab titles carry the counts: one fan and one follow.
        Backend.await(() -> "粉丝(1)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals("关注(1)", String.valueOf(tabs.getTabAt(1).getText()));

        View fans = page(follow, 0);
        RecyclerView fanList = fans.findViewById(R.id.rv_news_list);
        Backend.await(() -> Circles.row(fanList, "用户" + fan) != null);
        View idols = page(follow, 1);
        RecyclerView idolList = idols.findViewById(R.id.rv_news_list);
        Backend.await(() -> Circles.row(idolList, "用户" + idol) != null);

        ((EditText) idols.findViewById(R.id.et_search)).setText("没有这个人");
        // A search with no match shows the empty background and clears the row; searching the
        // idol's id brings the row back.
        Circles.click(idols.findViewById(R.id.tv_search));
        Backend.await(() -> idols.findViewById(R.id.default_bg).getVisibility() == View.VISIBLE);
        assertNull(Circles.row(idolList, "用户" + idol));
        ((EditText) idols.findViewById(R.id.et_search)).setText(idol);
        Circles.click(idols.findViewById(R.id.tv_search));
        Backend.await(() -> Circles.row(idolList, "用户" + idol) != null);

        // Tapping a row opens that user's MineIntroductionActivity with their id as user_id.
        Circles.row(idolList, "用户" + idol).performClick();
        Intent opened = shadowOf(follow).getNextStartedActivity();
        assertEquals(MineIntroductionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(idol, opened.getStringExtra("user_id"));
    }
}
