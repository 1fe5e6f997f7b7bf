/*
 * Exercises the user homepage, MineIntroductionActivity, against a local backend server started
 * once for the whole class. Before each test the three tab-name preferences are stored again, so a
 * test that clears one cannot affect the next. One test follows, unfollows and refollows another
 * user and checks both the label and the server's follow table, then checks the report intent and
 * the back-press result. Other tests list an article the user added, return a released article to
 * the own page, and open the circles release screen from the own circles page.
 */
package com.selviro.brocast.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.circles.release.CirclesReleaseActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.utils.PrefUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Before
    public void tabNamesAsHomeStoresThem() {
        // Each preference is rewritten before every test, which also restores the article tab name
        // that ownPageWithoutAnArticleTabTakesBackAReleasedArticle blanks.
        PrefUtils.putString("shareArticle", "文章");
        PrefUtils.putString("shareVideo", "视频");
        PrefUtils.putString("shareCirclesName", "广播圈");
    }

    @Test
    public void otherUsersPageFollowsUnfollowsReportsAndShowsTabs() throws Exception {
        // MineLogin.login signs the number in through Backend and stores its is_anonymous flag in
        // preferences.
        LoginInfo me = MineLogin.login(server, "13709000011");
        ActivityController<MineIntroductionActivity> controller = Robolectric.buildActivity(MineIntroductionActivity.class,
                new Intent().putExtra("isFromCircles", false).putExtra("user_id", "1000")).setup();
        MineIntroductionActivity page = controller.get();
        // Waits until the page shows the server's name for user 1000, which means the profile
        // request has finished.
        Backend.await(() -> "李医生".equals(((TextView) page.findViewById(R.id.tv_mine_name)).getText().toString()));
        ViewPager pager = page.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The title at index 2 is the circles tab name stored in preferences before the test.
        assertEquals("广播圈", pager.getAdapter().getPageTitle(2).toString());
        // Scans the attached fragments for the article list; if several match, the last one wins.
        android.support.v7.widget.RecyclerView articles = null;
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.selviro.brocast.module.mine.article.ViewPointListFragment) {
                articles = f.getView().findViewById(R.id.rv_news_list);
            }
        }
        // Copied into a new local because articles is reassigned in the loop and so cannot be
        // captured by the lambda below.
        android.support.v7.widget.RecyclerView list = articles;
        // awaitDelayed advances the main looper 200 ms on every poll, so list loading that the app
        // posts with a delay still runs; at least 8 rows must appear.
        MineLogin.awaitDelayed(() -> list.getAdapter().getItemCount() >= 8);

        TextView follow = page.findViewById(R.id.tv_mine_attention);
        assertEquals(page.getString(R.string.tv_mine_attention), follow.getText().toString());
        // Three taps give follow, unfollow and follow again. Each tap is checked on the label and
        // on the server, and the user ends up followed, which the back-press result relies on.
        MineLogin.click(follow);
        Backend.await(() -> page.getString(R.string.tv_mine_cacel_attention).equals(follow.getText().toString()));
        assertTrue(server.accounts.follows(me.getUser_id(), "1000"));
        MineLogin.click(follow);
        Backend.await(() -> page.getString(R.string.tv_mine_attention).equals(follow.getText().toString()));
        assertFalse(server.accounts.follows(me.getUser_id(), "1000"));
        MineLogin.click(follow);
        Backend.await(() -> page.getString(R.string.tv_mine_cacel_attention).equals(follow.getText().toString()));
        assertTrue(server.accounts.follows(me.getUser_id(), "1000"));

        MineLogin.click(page.findViewById(R.id.iv_report));
        // The report screen receives the user id in the article_id extra together with data_type
        // 2.
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals("1000", report.getStringExtra("article_id"));
        assertEquals(2, report.getIntExtra("data_type", 0));

        // Leaving the page hands back RESULT_OK with is_follow 1, matching the final followed
        // state.
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra("is_follow", -1));
    }

    @Test
    public void ownArticleWithTwoPicturesIsListedOnTheHomepage() throws Exception {
        LoginInfo me = MineLogin.login(server, "13709000013");
        java.util.Map<String, Object> article = new java.util.HashMap<>();
        article.put("title", "两张图的观点");
        article.put("category_id", "4");
        article.put("file_type", "0");
        // Two image entries joined by "||" make up an article with two pictures.
        article.put("imagedata", "data:image/jpg;base64,AAAA||data:image/jpg;base64,AAAA");
        java.util.concurrent.atomic.AtomicReference<Object> added = new java.util.concurrent.atomic.AtomicReference<>();
        // Both the success value and the error go into the same reference, so the wait below ends
        // however the request turns out.
        com.selviro.brocast.api.api.RetrofitService.getAddArticle(0, article).subscribe(added::set, added::set);
        Backend.await(() -> added.get() != null);
        MineIntroductionActivity page = Robolectric.buildActivity(MineIntroductionActivity.class,
                new Intent().putExtra("isFromCircles", false).putExtra("user_id", me.getUser_id())).setup().get();
        android.support.v7.widget.RecyclerView articles = null;
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.selviro.brocast.module.mine.article.ViewPointListFragment) {
                articles = f.getView().findViewById(R.id.rv_news_list);
            }
        }
        android.support.v7.widget.RecyclerView list = articles;
        MineLogin.awaitDelayed(() -> list.getAdapter().getItemCount() >= 1);
        // RecyclerView only lays out rows once it is measured and laid out, and MineLogin.row only
        // searches children that are attached, so the list is given a 1080 by 4000 pixel frame.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(MineLogin.row(list, "两张图的观点") != null);
    }

    @Test
    public void ownPageWithoutAnArticleTabTakesBackAReleasedArticle() throws Exception {
        LoginInfo me = MineLogin.login(server, "13709000013");
        // Blanking the article tab name sets up the own page without an article tab; @Before
        // restores it for the next test.
        PrefUtils.putString("shareArticle", "");
        MineIntroductionActivity page = Robolectric.buildActivity(MineIntroductionActivity.class,
                new Intent().putExtra("isFromCircles", false).putExtra("user_id", me.getUser_id())).setup().get();
        MineLogin.click(page.findViewById(R.id.bottom_nav));
        // Clicking the bottom bar starts the release screen for a result, and that request is
        // captured here.
        Intent release = shadowOf(page).getNextStartedActivityForResult().intent;
        // Feeding RESULT_OK back must leave the page open.
        shadowOf(page).receiveResult(release, Activity.RESULT_OK, new Intent());
        assertFalse(page.isFinishing());
    }

    @Test
    public void ownCirclesPagePublishesATextPost() throws Exception {
        LoginInfo me = MineLogin.login(server, "13709000012");
        MineIntroductionActivity page = Robolectric.buildActivity(MineIntroductionActivity.class,
                new Intent().putExtra("isFromCircles", true).putExtra("user_id", me.getUser_id())).setup().get();
        ViewPager pager = page.findViewById(R.id.view_pager);
        // With isFromCircles true, the second tab is titled 评论.
        assertEquals("评论", pager.getAdapter().getPageTitle(1).toString());
        MineLogin.click(page.findViewById(R.id.bottom_nav));
        // The bottom bar opens a popup window, and its text entry starts CirclesReleaseActivity
        // with circles_release_type 1.
        MineLogin.click(shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_more_window_text));
        Intent release = shadowOf(page).getNextStartedActivity();
        assertEquals(CirclesReleaseActivity.class.getName(), release.getComponent().getClassName());
        assertEquals(1, release.getIntExtra("circles_release_type", 0));
    }
}
