/*
 * Robolectric tests that drive the news search screen against one backend server started once for
 * the class. openSearch taps the search icon of a home-tab fragment, takes the Intent that tap
 * recorded and builds a SearchActivity from it. search types a keyword, taps the submit view and
 * drains the main looper, then hands back the result list, whose adapter count the tests poll with
 * Backend.await. The second test seeds articles and points the brocast.server property at an
 * unreachable address for one request, to walk the list's footer through loading, error, retry and
 * end states.
 */
package com.selviro.brocast.news;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.module.news.search.SearchActivity;
import com.selviro.brocast.utils.ClickThrottle;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsSearchTest {

    /**
     * Shared by both tests; each test logs in with its own phone number against this one server.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    private static SearchActivity openSearch(NewsMainFragment news) {
        news.getView().findViewById(R.id.iv_news_asearch).performClick();
        // Robolectric records activities started by the click instead of launching them, so the
        // Intent is taken here and built by hand; setup() runs it through create, start and
        // resume.
        Intent intent = shadowOf(news.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static RecyclerView search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.etKey)).setText(keyword);
        search.findViewById(R.id.tvRight).performClick();
        // Runs what the click queued on the main thread, so a toast or the first list update
        // exists before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) search.findViewById(R.id.rv_news_list);
    }

    /** The load-more footer's text, the last row of the laid-out list. */
    private static String footer(RecyclerView list) {
        // The adapter count includes the footer row, so its last position is the footer: with ten
        // article rows shown the count is 11 and the footer sits at position 10.
        View footer = NewsApp.row(list, list.getAdapter().getItemCount() - 1);
        // Child 1 of the footer layout is taken to be its TextView; a change in the footer
        // layout's child order breaks this.
        return String.valueOf(((android.widget.TextView) ((ViewGroup) footer).getChildAt(1)).getText());
    }

    @Test
    public void searchesArticlesAndLessonsByKeywordAndRefusesAnEmptyOne() throws Exception {
        NewsApp.login(server, "13700006301");
        SearchActivity articles = openSearch(NewsApp.homeTab(0));
        // A keyword of only spaces counts as empty and is refused with a toast.
        search(articles, "  ");
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());

        final RecyclerView found = search(articles, "脐带");
        Backend.await(() -> found.getAdapter().getItemCount() == 2);
        View row = NewsApp.row(found, 0);
        assertEquals("新生儿脐带护理要点", NewsApp.text(row, R.id.tv_news_title));
        ClickThrottle.checkRepeat(R.id.etKey);
        row.performClick();
        Intent opened = shadowOf(articles).getNextStartedActivity();
        assertEquals(NewsArticleActivity.class.getName(), opened.getComponent().getClassName());
        // The same RecyclerView is reused, so `found` sees the empty result and the empty layout
        // replaces the rows.
        search(articles, "没有这个词");
        Backend.await(() -> found.getAdapter().getItemCount() == 0);
        View empty = articles.findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有数据", NewsApp.textIn(empty));
        search(articles, "脐带");
        // Searching again with a hit must hide the empty layout as well as refill the list.
        Backend.await(() -> found.getAdapter().getItemCount() == 2 && empty.getVisibility() == View.GONE);

        // Tab 1 opens the same search screen, but its rows use the lesson layout, hence
        // tv_lesson_list_title.
        SearchActivity lessons = openSearch(NewsApp.homeTab(1));
        final RecyclerView lessonRows = search(lessons, "瑜伽");
        Backend.await(() -> lessonRows.getAdapter().getItemCount() == 2);
        assertEquals("产后恢复瑜伽", NewsApp.text(NewsApp.row(lessonRows, 0), R.id.tv_lesson_list_title));
    }

    @Test
    public void loadMoreShowsLoadingErrorRetryAndNoMoreAndANewSearchStartsAtTheFirstPage() throws Exception {
        NewsApp.login(server, "13700006302");
        // Eleven titles share the keyword; the twelfth uses another keyword for the fresh search
        // at the end.
        for (int i = 1; i <= 11; i++) {
            NewsApp.addArticle("31", "分页甲6302第" + i + "篇", "0", 0, "");
        }
        NewsApp.addArticle("31", "分页乙6302", "0", 0, "");
        SearchActivity search = openSearch(NewsApp.homeTab(0));
        final RecyclerView list = search(search, "分页甲6302");
        // Count 11 is ten articles plus the footer, so the eleventh article waits for a second
        // page.
        Backend.await(() -> list.getAdapter().getItemCount() == 11);
        // Newest first: the last article added heads the list.
        assertEquals("分页甲6302第11篇", NewsApp.text(NewsApp.row(list, 0), R.id.tv_news_title));

        String backend = System.getProperty("brocast.server");
        // Port 1 on localhost gives the next load-more request an address it cannot reach; the
        // finally block restores the real address so the retry and later requests reach the
        // backend.
        System.setProperty("brocast.server", "http://127.0.0.1:1/");
        try {
            // The footer shows the loading text before the failed request comes back.
            assertEquals("正在加载...", footer(list));
            Backend.await(() -> "加载失败，点击重试".equals(footer(list)));
        } finally {
            System.setProperty("brocast.server", backend);
        }
        // Row 10 is the footer, now showing the error; tapping it retries against the restored
        // server.
        NewsApp.row(list, 10).performClick();
        // Count 12 is the eleven articles plus the footer, with the oldest at row 10.
        Backend.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("分页甲6302第1篇", NewsApp.text(NewsApp.row(list, 10), R.id.tv_news_title));
        Backend.await(() -> "没有更多数据了".equals(footer(list)));

        // A new keyword must restart at the first page: the count drops to 2 and the new match is
        // at row 0, not appended after the 12 rows.
        search(search, "分页乙6302");
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("分页乙6302", NewsApp.text(NewsApp.row(list, 0), R.id.tv_news_title));
    }
}
