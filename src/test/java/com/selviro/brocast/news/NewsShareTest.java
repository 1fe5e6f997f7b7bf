/*
 * Robolectric test of the two share panels: a row of the circles list opens a panel of five
 * platforms, the activity web page's share view opens one of two. panelAfter taps a view, drains
 * the main looper and takes the GridView out of the newest dialog; label and pick read or tap one
 * of its cells. filledList searches the home window depth-first for the first visible list holding
 * more than one item. Picking a platform here ends with a "分享取消了" toast naming it, which the test
 * asserts.
 */
package com.selviro.brocast.news;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.module.common.WebActivityActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsShareTest {

    /**
     * One backend for the class, started before any test logs in.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    private static GridView panelAfter(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel is expected to be the dialog shown most recently.
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
    }

    private static String label(GridView grid, int position) {
        // Builds a fresh cell through the adapter (no view to reuse), so labels can be read
        // without the grid being laid out.
        View cell = grid.getAdapter().getView(position, null, grid);
        // A cell is either a bare TextView or a group whose text NewsApp.textIn reads.
        return cell instanceof TextView ? ((TextView) cell).getText().toString() : NewsApp.textIn(cell);
    }

    private static void pick(GridView grid, int position) {
        // Position serves as both position and id; performItemClick calls the grid's item click
        // listener.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView filledList(View view) {
        // isShown skips lists in hidden tabs and the count above 1 skips empty or single-row
        // lists; the first match in pre-order wins.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 1) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = filledList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // No matching list anywhere below this view.
        return null;
    }

    @Test
    public void circleSharesThroughTheFullPanelAndActivityPageThroughTheShortOne() throws Exception {
        NewsApp.login(server, "13700006401");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("token", PrefStore.getToken())).setup().get();
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_nav)).getChildAt(0);
        // The bottom bar fills in asynchronously; waiting for its four tabs makes index 2 exist
        // before the click.
        Backend.await(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(2).performClick();
        // A lambda can only capture effectively final locals, so the found list is carried out
        // through this holder.
        final AtomicReference<RecyclerView> circles = new AtomicReference<>();
        Backend.await(() -> {
            // Searched again on every poll, since the circles list fills only after its data
            // loads.
            circles.set(filledList(home.getWindow().getDecorView()));
            return circles.get() != null;
        });
        View row = NewsApp.row(circles.get(), 0);
        GridView full = panelAfter(row.findViewById(R.id.lv_circles_share));
        assertEquals(5, full.getAdapter().getCount());
        assertEquals("QQ空间", label(full, 4));
        // Index 3 is the entry whose cancel toast names SINA.
        pick(full, 3);
        assertEquals("SINA 分享取消了", ShadowToast.getTextOfLatestToast());

        // Extras the web page reads for its share panel; share_img is empty.
        Intent webIntent = new Intent(RuntimeEnvironment.getApplication(), WebActivityActivity.class)
                .putExtra("share_img", "").putExtra("activity_web_url", server.url() + "wap/Activity/detail/id/1.html")
                .putExtra("share_url", server.url() + "wap/Activity/share/id/1.html").putExtra("share_title", "孕妈课堂开课啦").putExtra("share_intro", "活动介绍");
        WebActivityActivity web = Robolectric.buildActivity(WebActivityActivity.class, webIntent).setup().get();
        GridView shortPanel = panelAfter(web.findViewById(R.id.tv_next));
        assertEquals(2, shortPanel.getAdapter().getCount());
        assertEquals("微信朋友圈", label(shortPanel, 1));
        // Kept so the test can check after the pick that this panel was closed.
        Dialog panel = ShadowDialog.getLatestDialog();
        pick(shortPanel, 1);
        assertEquals("WEIXIN_CIRCLE 分享取消了", ShadowToast.getTextOfLatestToast());
        assertTrue(!panel.isShowing());
    }
}
