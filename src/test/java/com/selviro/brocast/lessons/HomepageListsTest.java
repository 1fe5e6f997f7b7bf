/*
 * Tests for the lists on the signed-in user's own homepage, the video tab and the article tab,
 * against a local backend. Each test signs in a distinct account and seeds rows through SignIn or
 * RetrofitService, waiting for each request. It then builds the page with ownPage and polls the
 * adapter count of the list that list() finds and lays out. Clicks are spaced with
 * SignIn.waitOutClickThrottle, and deletions are confirmed by asking the backend again, not only
 * by the row count. The after hook idles the main looper so that work posted by the last click
 * runs before the next test.
 */
package com.selviro.brocast.lessons;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.module.mine.article.ViewPointListFragment;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.mine.video.VideoListFragment;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.utils.PrefUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomepageListsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void runPostedClickReenable() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The signed-in user's own homepage on a tab (0 articles, 1 videos), with the tab titles HomeActivity.setupTabs keeps. */
    static MineIntroductionActivity ownPage(LoginInfo me, int tab) {
        PrefUtils.putString("shareArticle", "观点");
        PrefUtils.putString("shareVideo", "视频");
        // type chooses the tab, and user_id, avatar_url and nickname all come from the given
        // LoginInfo, so the page shows that user's own data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineIntroductionActivity.class)
                .putExtra("isFromCircles", false).putExtra("type", tab).putExtra("user_id", me.getUser_id())
                .putExtra("avatar_url", me.getAvatar_url()).putExtra("nickname", me.getNickname());
        return Robolectric.buildActivity(MineIntroductionActivity.class, intent).setup().get();
    }

    /**
     * Returns the rv_news_list of the first fragment of the given type and fails the test if the
     * page has no such fragment.
     */
    static RecyclerView list(MineIntroductionActivity page, Class<? extends Fragment> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.rv_news_list);
                // Without a measure and a layout the RecyclerView creates no child views and
                // getChildAt returns null. The 20000-pixel height lets every seeded row be laid
                // out.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 20000);
                return list;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads page 0 of the user's articles straight from the API. The one-element array serves as a
     * flag the lambdas can set. An error also ends the wait, so a failed call returns whatever
     * titles arrived, perhaps none.
     */
    static List<String> articleTitles(String uid) throws Exception {
        List<String> titles = new ArrayList<>();
        boolean[] done = {false};
        RetrofitService.getViewPointList(uid, 0).subscribe(a -> titles.add(a.getTitle()), e -> done[0] = true, () -> done[0] = true);
        Backend.await(() -> done[0]);
        return titles;
    }

    @Test
    public void ownVideosLoadMoreOpenAndDelete() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginInfo me = SignIn.as(server, "13700004031");
        for (int i = 1; i <= 12; i++) {
            SignIn.newLesson("我的课程" + i);
        }
        MineIntroductionActivity page = ownPage(me, 1);
        // 12 lessons are seeded and 13 items are expected, so the adapter holds one item beyond
        // the rows. The article tests show the same +1: 2 rows give 3 items and 15 give 16.
        SignIn.poll(() -> list(page, VideoListFragment.class).getAdapter().getItemCount() == 13);

        RecyclerView videos = list(page, VideoListFragment.class);
        // Each click is preceded by this wait so that the previous click does not swallow it.
        SignIn.waitOutClickThrottle();
        videos.getChildAt(0).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(LessonOnDemandActivity.class.getName(), open.getComponent().getClassName());
        // The id of the first video is kept so that its deletion can be checked on the backend
        // afterwards.
        String first = open.getStringExtra("lesson_id");

        SignIn.waitOutClickThrottle();
        videos.getChildAt(0).performLongClick();
        // Menu item 0 only shows the "not editable" toast and changes nothing. Item 1, at 228,
        // deletes the row.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        assertEquals("该内容暂不支持编辑", ShadowToast.getTextOfLatestToast());
        SignIn.waitOutClickThrottle();
        videos.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        SignIn.poll(() -> list(page, VideoListFragment.class).getAdapter().getItemCount() == 12);
        AtomicReference<Object> gone = new AtomicReference<>();
        // Both the value and the error go into one reference. A deleted lesson must come back as
        // an error whose text ends with "课程不存在或已删除".
        RetrofitService.getLessonLiveDetail(first).subscribe(gone::set, gone::set);
        Backend.await(() -> gone.get() != null);
        assertTrue(String.valueOf(gone.get()).endsWith("课程不存在或已删除"));
    }

    @Test
    public void ownArticlesOpenAndDelete() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginInfo me = SignIn.as(server, "13700004032");
        for (String title : new String[]{"孕期散步心得", "待产包清单"}) {
            Map<String, Object> form = new HashMap<>();
            form.put("category_id", "4");
            form.put("title", title);
            form.put("content", "内容");
            form.put("file_type", "0");
            AtomicReference<Object> added = new AtomicReference<>();
            RetrofitService.getAddArticle(0, form).subscribe(added::set, added::set);
            Backend.await(() -> added.get() != null);
        }
        MineIntroductionActivity page = ownPage(me, 0);
        // 2 articles plus the extra adapter item give 3.
        SignIn.poll(() -> list(page, ViewPointListFragment.class).getAdapter().getItemCount() == 3);

        RecyclerView articles = list(page, ViewPointListFragment.class);
        SignIn.waitOutClickThrottle();
        articles.getChildAt(0).performClick();
        assertEquals(NewsArticleActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        SignIn.waitOutClickThrottle();
        articles.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        SignIn.poll(() -> list(page, ViewPointListFragment.class).getAdapter().getItemCount() == 2);
        // After one of the two articles is deleted, the API lists only one.
        assertEquals(1, articleTitles(me.getUser_id()).size());
    }

    @Test
    public void aFailedArticlesRefreshKeepsPagingFromTheRowsShown() throws Exception {
        LoginInfo me = SignIn.as(server, "13700004033");
        for (int i = 1; i <= 15; i++) {
            Map<String, Object> form = new HashMap<>();
            form.put("category_id", "4");
            form.put("title", "孕期观点" + i);
            form.put("content", "内容");
            form.put("file_type", "0");
            AtomicReference<Object> added = new AtomicReference<>();
            RetrofitService.getAddArticle(0, form).subscribe(added::set, added::set);
            Backend.await(() -> added.get() != null);
        }
        MineIntroductionActivity page = ownPage(me, 0);
        ViewPointListFragment fragment = null;
        // Keeps the last ViewPointListFragment found. If there is none, fragment stays null and
        // the next line fails.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ViewPointListFragment) {
                fragment = (ViewPointListFragment) f;
            }
        }
        RecyclerView articles = fragment.getView().findViewById(R.id.rv_news_list);
        // Of the 15 articles, 11 items show at first, that is the first page plus the extra item.
        SignIn.poll(() -> articles.getAdapter().getItemCount() == 11);

        // Points the brocast.server property at port 1 on loopback so the forced refresh fails;
        // the "刷新失败" toast confirms it failed. The finally block restores the real address, so the
        // paging below and later tests still reach the server.
        System.setProperty("brocast.server", "http://127.0.0.1:1/");
        try {
            fragment.loadData(true);
            SignIn.poll(() -> "刷新失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("brocast.server", server.url());
        }
        // The test scrolls on every poll so that the last row is always in view and load-more
        // keeps firing. Paging must continue from the 11 items shown despite the failed refresh:
        // 15 rows plus 1 gives 16, and the exact assert afterwards shows nothing loaded twice.
        SignIn.poll(() -> {
            articles.scrollToPosition(articles.getAdapter().getItemCount() - 1);
            return articles.getAdapter().getItemCount() >= 16;
        });
        assertEquals(16, articles.getAdapter().getItemCount());
    }
}
