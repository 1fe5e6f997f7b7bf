/*
 * Robolectric tests of the column manager. They open the articles or videos home tab and read its
 * tab titles, then open ChannelNewsActivity from the add button to remove, add or drag columns.
 * After each change the test waits for both the home tab bar and the server's followed list to
 * reach the same order. The recommend column appears in the tabs but not among the server ids.
 * Titles and ids are each compared as comma-joined strings, so one assertion covers a whole order.
 */
package com.selviro.brocast.news;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.module.news.newsChannel.ChannelNewsActivity;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsColumnsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Joins tab titles with commas, e.g. four tabs give "a,b,c,d".
     */
    private static String tabs(NewsMainFragment news) {
        TabLayout tabs = (TabLayout) news.getView().findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return String.join(",", titles);
    }

    /** The followed article column ids as the server keeps them, in order. */
    private static String followedOnServer() throws Exception {
        final AtomicReference<List<NewsTypesInfo>> list = new AtomicReference<>();
        RetrofitService.getArticleTypeFollowList().subscribe(list::set, e -> { });
        Backend.await(() -> list.get() != null);
        List<String> ids = new ArrayList<>();
        // Keeps only types flagged as followed, in the order the server lists them.
        for (NewsTypesInfo type : list.get()) {
            if (type.getIs_follow()) {
                ids.add(type.getId());
            }
        }
        return String.join(",", ids);
    }

    /**
     * Does the same as followedOnServer, for lesson columns.
     */
    private static String followedLessonsOnServer() throws Exception {
        final AtomicReference<List<com.selviro.brocast.api.bean.LessonsTypesInfo>> list = new AtomicReference<>();
        RetrofitService.getLessonTypeFollowList().subscribe(list::set, e -> { });
        Backend.await(() -> list.get() != null);
        List<String> ids = new ArrayList<>();
        for (com.selviro.brocast.api.bean.LessonsTypesInfo type : list.get()) {
            if (type.getIs_follow()) {
                ids.add(type.getId());
            }
        }
        return String.join(",", ids);
    }

    /**
     * The add button starts the manager, which is built from that started intent; it is ready once
     * its checked list has as many rows as the fragment has pages.
     */
    private static ChannelNewsActivity openManager(NewsMainFragment news) throws Exception {
        news.getView().findViewById(R.id.iv_news_add).performClick();
        Intent intent = shadowOf(news.getActivity()).getNextStartedActivity();
        final ChannelNewsActivity channel = Robolectric.buildActivity(ChannelNewsActivity.class, intent).setup().get();
        final RecyclerView checked = (RecyclerView) channel.findViewById(R.id.rv_checked_list);
        Backend.await(() -> checked.getAdapter().getItemCount() == news.adapter.getCount());
        return channel;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void articleAndLessonTabsShowFollowedColumnsAfterRecommend() throws Exception {
        NewsApp.login(server, "13700006001");
        assertEquals("推荐,孕期知识,育儿百科,营养饮食,心理健康", tabs(NewsApp.homeTab(0)));
        assertEquals("推荐,孕妇学校,育儿课堂,产后康复", tabs(NewsApp.homeTab(1)));
    }

    @Test
    public void managerRemovesAndAddsColumnsSyncsThemAndJumpsToATab() throws Exception {
        NewsApp.login(server, "13700006002");
        final NewsMainFragment news = NewsApp.homeTab(0);
        ChannelNewsActivity channel = openManager(news);
        RecyclerView checked = (RecyclerView) channel.findViewById(R.id.rv_checked_list);
        final RecyclerView unchecked = (RecyclerView) channel.findViewById(R.id.rv_unchecked_list);

        // The first tv_next tap enters edit mode, seen as its text changing; in edit mode a tap on
        // a checked row removes that column.
        click(channel.findViewById(R.id.tv_next));
        assertEquals("完成", NewsApp.text(channel.getWindow().getDecorView(), R.id.tv_next));
        // Row 0, the recommend column, stays when tapped, while row 2 is removed: the tabs lose
        // their third title and the server list drops id 2, leaving 1,3,4.
        click(NewsApp.row(checked, 0));
        click(NewsApp.row(checked, 2));
        Backend.await(() -> "推荐,孕期知识,营养饮食,心理健康".equals(tabs(news)));
        Backend.await(() -> "1,3,4".equals(followedOnServer()));
        assertEquals("育儿百科", NewsApp.text(NewsApp.row(unchecked, 0), R.id.tv_channel_name));

        // Tapping an unchecked row adds that column at the end: the tabs gain it last and the
        // server list becomes 1,3,4,2.
        click(NewsApp.row(unchecked, 0));
        Backend.await(() -> "推荐,孕期知识,营养饮食,心理健康,育儿百科".equals(tabs(news)));
        Backend.await(() -> "1,3,4,2".equals(followedOnServer()));

        // A second tv_next tap leaves edit mode, where a checked-row tap closes the manager and
        // selects that column's page, e.g. row 3 selects pager item 3.
        click(channel.findViewById(R.id.tv_next));
        click(NewsApp.row(checked, 3));
        assertTrue(channel.isFinishing());
        Backend.await(() -> news.mViewPager.getCurrentItem() == 3);
    }

    @Test
    public void draggedLessonColumnsReorderTheTabsAndTheServerKeepsTheOrder() throws Exception {
        NewsApp.login(server, "13700006003");
        final NewsMainFragment lessons = NewsApp.homeTab(1);
        ChannelNewsActivity channel = openManager(lessons);
        BaseQuickAdapter<?> checked = (BaseQuickAdapter<?>) ((RecyclerView) channel.findViewById(R.id.rv_checked_list)).getAdapter();

        click(channel.findViewById(R.id.tv_next));
        // onItemMove is called directly, as a drag would call it; moving item 1 to 2 swaps the
        // second and third tabs.
        checked.onItemMove(1, 2);
        Backend.await(() -> "推荐,育儿课堂,孕妇学校,产后康复".equals(tabs(lessons)));
        checked.onItemMove(2, 3);
        Backend.await(() -> "推荐,育儿课堂,产后康复,孕妇学校".equals(tabs(lessons)));
        // The server keeps the lesson ids in the new order, without the recommend column.
        Backend.await(() -> "102,103,101".equals(followedLessonsOnServer()));

        // A fresh homeTab(1) loads the tab again, so the dragged order has to come back from the
        // server.
        Backend.await(() -> "推荐,育儿课堂,产后康复,孕妇学校".equals(tabs(NewsApp.homeTab(1))));
    }

    @Test
    public void reopenedManagerListsTheDraggedArticleAndLessonColumnsInTheirNewOrder() throws Exception {
        NewsApp.login(server, "13700006004");
        String[] moved = {"推荐,育儿百科,孕期知识,营养饮食,心理健康", "推荐,育儿课堂,孕妇学校,产后康复"};
        for (int tab = 0; tab < 2; tab++) {
            final NewsMainFragment news = NewsApp.homeTab(tab);
            final String order = moved[tab];
            ChannelNewsActivity channel = openManager(news);
            click(channel.findViewById(R.id.tv_next));
            ((BaseQuickAdapter<?>) ((RecyclerView) channel.findViewById(R.id.rv_checked_list)).getAdapter()).onItemMove(1, 2);
            Backend.await(() -> order.equals(tabs(news)));
            // The manager is closed and opened again, so its checked list reloads and has to match
            // the moved order row by row.
            channel.finish();

            RecyclerView checked = (RecyclerView) openManager(news).findViewById(R.id.rv_checked_list);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < checked.getAdapter().getItemCount(); i++) {
                titles.add(NewsApp.text(NewsApp.row(checked, i), R.id.tv_channel_name));
            }
            assertEquals(order, String.join(",", titles));
        }
    }
}
