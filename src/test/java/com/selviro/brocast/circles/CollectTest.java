/*
 * Robolectric tests of the collections screen, CollectActivity, against one backend per class.
 * Collections are made through the API, then the tab fragments are found by their data_type
 * argument and their lists polled until the row counts match. The first test opens an article,
 * deletes two rows in selection mode and one by long press, and checks the backend count after
 * each delete. The second checks the picture cells of a two-picture article.
 */
package com.selviro.brocast.circles;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.module.mine.collect.CollectActivity;
import com.selviro.brocast.module.mine.collect.CollectListFragment;
import com.selviro.brocast.module.news.article.NewsArticleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Returns the list of the CollectListFragment whose data_type argument matches, once it has a
     * view; "" is the all tab and "1" the articles tab as used here.
     */
    private static RecyclerView tab(CollectActivity collect, String dataType) throws Exception {
        for (Fragment fragment : collect.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CollectListFragment && dataType.equals(fragment.getArguments().getString("data_type"))) {
                Backend.await(() -> fragment.getView() != null);
                return fragment.getView().findViewById(R.id.rv_news_list);
            }
        }
        throw new AssertionError("no tab " + dataType);
    }

    private static int rows(RecyclerView list) {
        Circles.layout(list);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void collectionsAreListedOpenedAndDeletedSeveralOrOneByLongPress() throws Exception {
        Circles.login(server, "13700030701");
        // Collects articles 1, 2 and 3 and lesson 1, four collections in all.
        Circles.call(RetrofitService.getNewsDetailRemark("1"));
        Circles.call(RetrofitService.getNewsDetailRemark("2"));
        Circles.call(RetrofitService.getNewsDetailRemark("3"));
        Map<String, Object> lesson = new HashMap<>();
        lesson.put("lesson_id", "1");
        Circles.call(RetrofitService.getMarkLesson(lesson));

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class)).setup().get();
        RecyclerView all = tab(collect, "");
        // Each tab lists one row more than its collections: 4 collections give 5 rows in the all
        // tab, and 3 articles give 4 in the articles tab.
        Backend.await(() -> rows(all) == 5);
        ViewPager pager = collect.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        RecyclerView articles = tab(collect, "1");
        Backend.await(() -> rows(articles) == 4);
        pager.setCurrentItem(0);

        // Back on the all tab, the row at position 3 is article 1, and tapping it opens
        // NewsArticleActivity with that id.
        Circles.tap(all, 3);
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(NewsArticleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("article_id"));

        // The next button turns on selection; tapping rows 1 and 2 selects them, and the delete
        // button label counts them.
        Circles.click(collect.findViewById(R.id.tv_next));
        Circles.tap(all, 1);
        Circles.tap(all, 2);
        Backend.await(() -> "删除(2)".equals(((Button) collect.findViewById(R.id.btn_collect_delete)).getText().toString()));
        Circles.click(collect.findViewById(R.id.btn_collect_delete));
        // Deleting two leaves 3 rows and 2 collections on the backend, keeping the one-row offset.
        Backend.await(() -> rows(all) == 3);
        assertEquals(2, Circles.call(RetrofitService.getCollectsList(0, "").toList()).size());

        // A confirmed long press on row 0 deletes one more, leaving 2 rows and 1 collection.
        all.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> rows(all) == 2);
        assertEquals(1, Circles.call(RetrofitService.getCollectsList(0, "").toList()).size());
    }

    @Test
    public void aCollectedArticleWithTwoPicturesIsListed() throws Exception {
        Circles.login(server, "13700030702");
        Map<String, Object> article = new HashMap<>();
        article.put("title", "两张图的文章");
        article.put("category_id", "4");
        article.put("file_type", "0");
        // Two images joined by "||" make an article with two pictures.
        article.put("imagedata", "data:image/jpg;base64,AAAA||data:image/jpg;base64,AAAA");
        Circles.call(RetrofitService.getAddArticle(0, article));
        // The first article in the viewpoint list is the one just added. Collecting it gives this
        // user a single collection, which shows as 2 rows.
        Circles.call(RetrofitService.getNewsDetailRemark(Circles.call(RetrofitService.getViewPointList("", 0).first()).getArticle_id()));

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class)).setup().get();
        RecyclerView all = tab(collect, "");
        Backend.await(() -> rows(all) == 2);
        // With two pictures, the third picture cell of the article's row is INVISIBLE.
        assertEquals(android.view.View.INVISIBLE, all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon_3).getVisibility());
    }
}
