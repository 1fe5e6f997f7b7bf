/*
 * Robolectric tests of the news and lesson lists inside home tabs and in standalone column
 * screens. They cover row layouts by cover count and file type, and taps that start article,
 * lesson or tool screens. They also cover pull-to-refresh, loading more rows, the recommend banner
 * and tools, sub-columns, and the no-network and empty states. Lists are reached through NewsApp
 * helpers. Refresh is triggered by calling the SwipeRefreshLayout's stored listener directly,
 * because setRefreshing alone does not invoke it.
 */
package com.selviro.brocast.news;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetail1Activity;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsDetailActivity;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.module.news.main.NewsMainActivity;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.widget.EmptyLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Selects the pager page whose tab title equals title, then returns that page's list; if no
     * title matches, the list of the page already shown is returned.
     */
    private static RecyclerView openTab(NewsMainFragment news, String title) throws Exception {
        TabLayout tabs = (TabLayout) news.getView().findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                news.mViewPager.setCurrentItem(i);
            }
        }
        return NewsApp.shownList(news);
    }

    @Test
    public void columnRowsShowByCoverAndFileTypeAndOpenTheirArticle() throws Exception {
        NewsApp.login(server, "13700006101");
        // Four articles in column 4: no cover, one cover, two covers, and an audio article (file
        // type 1); the list shows the newest first, so the audio article is row 0 and the no-cover
        // one row 3.
        NewsApp.addArticle("4", "无图文章", "0", 0, "");
        NewsApp.addArticle("4", "单图文章", "0", 1, "");
        NewsApp.addArticle("4", "多图文章", "0", 2, "");
        NewsApp.addArticle("4", "音频文章", "1", 1, "v1");
        NewsMainFragment news = NewsApp.homeTab(0);
        RecyclerView list = openTab(news, "心理健康");

        View audio = NewsApp.row(list, 0);
        assertEquals("音频文章", NewsApp.text(audio, R.id.tv_news_title));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.rv_news_list_larger).getVisibility());
        assertEquals("音频", NewsApp.text(audio, R.id.tv_news_file_type));
        View multi = NewsApp.row(list, 1);
        assertEquals("多图文章", NewsApp.text(multi, R.id.tv_news_title));
        assertEquals(View.VISIBLE, multi.findViewById(R.id.lv_news_icons).getVisibility());
        // With two covers the second icon shows, while the third stays INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, multi.findViewById(R.id.iv_icon_2).getVisibility());
        assertEquals(View.INVISIBLE, multi.findViewById(R.id.iv_icon_3).getVisibility());
        View one = NewsApp.row(list, 2);
        assertEquals("单图文章", NewsApp.text(one, R.id.tv_news_title));
        // A single-cover row uses another layout: it has iv_icon_4 and no lv_news_icons at all.
        assertTrue(one.findViewById(R.id.iv_icon_4) != null && one.findViewById(R.id.lv_news_icons) == null);
        View none = NewsApp.row(list, 3);
        assertEquals("无图文章", NewsApp.text(none, R.id.tv_news_title));
        // Without covers, both the icon row and the larger block are GONE.
        assertEquals(View.GONE, none.findViewById(R.id.lv_news_icons).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.rv_news_list_larger).getVisibility());

        ClickThrottle.checkRepeat(R.id.rv_news_list);
        audio.performClick();
        Intent opened = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals(NewsArticleActivity.class.getName(), opened.getComponent().getClassName());
        // The opened article gets the row's file type and the title of the column it came from.
        assertEquals("1", opened.getStringExtra("file_type"));
        assertEquals("心理健康", opened.getStringExtra("column_title"));

        NewsApp.addArticle("4", "刷新后的新文章", "0", 0, "");
        SwipeRefreshLayout swipe = findSwipe(list);
        // setRefreshing shows the spinner, the listener reloads, and the wait ends once refreshing
        // is cleared, with the newest article then at row 0.
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        Backend.await(() -> !swipe.isRefreshing());
        assertEquals("刷新后的新文章", NewsApp.text(NewsApp.row(list, 0), R.id.tv_news_title));

        final RecyclerView recommend = openTab(news, "推荐");
        // Laying out the last row reaches the end of the list; the wait passes once the row count
        // exceeds 12.
        NewsApp.row(recommend, recommend.getAdapter().getItemCount() - 1);
        Backend.await(() -> recommend.getAdapter().getItemCount() > 12);
    }

    @Test
    public void lessonRowOpensTheLesson() throws Exception {
        NewsApp.login(server, "13700006102");
        NewsMainFragment lessons = NewsApp.homeTab(1);
        RecyclerView list = openTab(lessons, "孕妇学校");
        View first = NewsApp.row(list, 0);
        // The first lesson may be either of two titles, so their order is not asserted.
        assertTrue(java.util.Arrays.asList("孕期营养怎么吃", "分娩前的准备").contains(NewsApp.text(first, R.id.tv_lesson_list_title)));

        ClickThrottle.checkRepeat(R.id.rv_news_list);
        first.performClick();
        Intent opened = shadowOf(lessons.getActivity()).getNextStartedActivity();
        assertEquals(LessonDetail1Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("孕妇学校", opened.getStringExtra("column_title"));
        assertTrue(opened.getStringExtra("lesson_id").length() > 0);
    }

    /**
     * Climbs parents until a SwipeRefreshLayout; with no such ancestor the climb reaches a null
     * parent and fails.
     */
    private static SwipeRefreshLayout findSwipe(View v) {
        while (!(v instanceof SwipeRefreshLayout)) {
            v = (View) v.getParent();
        }
        return (SwipeRefreshLayout) v;
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        // Reads the private mListener field by reflection, so this depends on that field name in
        // the support library's SwipeRefreshLayout.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
    }

    @Test
    public void recommendShowsBannerAndToolsThatOpenTheirScreens() throws Exception {
        NewsApp.login(server, "13700006103");
        NewsMainFragment news = NewsApp.homeTab(0);
        RecyclerView list = NewsApp.shownList(news);
        // The swipe layout is the page root, which also holds the banner and the tool tab bar.
        View page = (View) findSwipe(list);
        final TabLayout tools = (TabLayout) page.findViewById(R.id.tab_layout2);
        Backend.await(() -> tools.getTabCount() == 4);
        View banner = page.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("更多工具", NewsApp.text(tools.getTabAt(3).getCustomView(), R.id.tv));

        ((View) tools.getTabAt(3).getCustomView().getParent()).performClick();
        assertEquals(ToolsDetailActivity.class.getName(), shadowOf(news.getActivity()).getNextStartedActivity().getComponent().getClassName());
        ((View) tools.getTabAt(0).getCustomView().getParent()).performClick();
        assertEquals("胎动计数", NewsApp.text(tools.getTabAt(0).getCustomView(), R.id.tv));
        Intent tool = shadowOf(news.getActivity()).getNextStartedActivity();
        // The first tool passes its id and its name, here tools_id "6".
        assertEquals("6", tool.getStringExtra("tools_id"));
        assertEquals("胎动计数", tool.getStringExtra("tools_name"));

        // The first child of convenientBanner is its pager; a tap on its first page opens an
        // article under the recommend column.
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.convenientBanner)).getChildAt(0);
        Backend.await(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent opened = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals(NewsArticleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("推荐", opened.getStringExtra("column_title"));
        assertTrue(opened.getStringExtra("article_id").length() > 0);
    }

    @Test
    public void bannerOpensTheArticleItShowsAfterARefresh() throws Exception {
        NewsApp.login(server, "13700006106");
        NewsMainFragment news = NewsApp.homeTab(0);
        RecyclerView list = NewsApp.shownList(news);
        SwipeRefreshLayout swipe = findSwipe(list);
        ViewGroup pager = (ViewGroup) ((ViewGroup) swipe.findViewById(R.id.convenientBanner)).getChildAt(0);
        Backend.await(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        String before = shadowOf(news.getActivity()).getNextStartedActivity().getStringExtra("article_id");

        NewsApp.addArticle("4", "新的轮播文章", "0", 1, "");
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        // The tap is repeated on every poll until the opened id differs from the one seen before
        // the refresh, so the banner has to rebind to the new data.
        Backend.await(() -> {
            pager.getChildAt(0).performClick();
            Intent opened = shadowOf(news.getActivity()).getNextStartedActivity();
            return opened != null && !before.equals(opened.getStringExtra("article_id"));
        });
    }

    @Test
    public void subColumnOpensItsOwnListScreen() throws Exception {
        NewsApp.login(server, "13700006104");
        NewsMainFragment news = NewsApp.homeTab(0);
        RecyclerView list = openTab(news, "孕期知识");
        View page = (View) findSwipe(list);
        TabLayout children = (TabLayout) page.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, children.getVisibility());
        // The sub-column bar is checked by the title of tab 1; tapping it opens NewsMainActivity
        // for that sub-column.
        assertEquals("孕中期", NewsApp.text(children.getTabAt(1).getCustomView(), R.id.tv));
        ((View) children.getTabAt(1).getCustomView().getParent()).performClick();
        Intent opened = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals(NewsMainActivity.class.getName(), opened.getComponent().getClassName());

        NewsMainActivity sub = Robolectric.buildActivity(NewsMainActivity.class, opened).setup().get();
        final RecyclerView subList = (RecyclerView) sub.findViewById(R.id.rv_news_list);
        Backend.await(() -> subList.getAdapter().getItemCount() > 0);
        assertEquals("孕中期产检项目全解读", NewsApp.text(NewsApp.row(subList, 0), R.id.tv_news_title));
    }

    @Test
    public void columnListShowsNetworkErrorWithRetryAndAnEmptyColumnShowsItsNotice() throws Exception {
        NewsApp.login(server, "13700006105");
        String backend = System.getProperty("brocast.server");
        // Points the app at a local port with nothing listening; the property is restored in
        // finally before the retry, so only the first load fails.
        System.setProperty("brocast.server", "http://127.0.0.1:1/");
        NewsMainActivity column;
        final EmptyLayout state;
        try {
            column = Robolectric.buildActivity(NewsMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsMainActivity.class)
                    .putExtra("news_id", "21").putExtra("column_title", "新生儿护理").putExtra("FragmentType", 0)).setup().get();
            state = (EmptyLayout) column.findViewById(R.id.newsmain_view).findViewById(R.id.empty_layout);
            // A failed connection has to show STATUS_NO_NET with the layout visible.
            Backend.await(() -> state.getEmptyStatus() == EmptyLayout.STATUS_NO_NET && state.isShown());
            assertEquals("网络连接失败，请检查网络", NewsApp.textIn(state));
        } finally {
            System.setProperty("brocast.server", backend);
        }
        // Tapping the retry text loads again against the restored server; the wait needs rows and
        // the empty layout hidden.
        NewsApp.clickText(state, "点击重试");
        final RecyclerView list = (RecyclerView) column.findViewById(R.id.rv_news_list);
        Backend.await(() -> list.getAdapter().getItemCount() > 0 && !state.isShown());
        assertEquals("新生儿脐带护理要点", NewsApp.text(NewsApp.row(list, 0), R.id.tv_news_title));

        NewsMainActivity empty = Robolectric.buildActivity(NewsMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsMainActivity.class)
                .putExtra("news_id", "1022").putExtra("column_title", "早教启蒙").putExtra("FragmentType", 1)).setup().get();
        final EmptyLayout none = (EmptyLayout) empty.findViewById(R.id.newsmain_view).findViewById(R.id.empty_layout);
        // A column with no rows ends in STATUS_ERROR, shown, with an adapter of zero rows.
        Backend.await(() -> none.getEmptyStatus() == EmptyLayout.STATUS_ERROR && none.isShown());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv_news_list)).getAdapter().getItemCount());
    }
}
