/*
 * Tests acting on a post from the list in Home's circles tab. One user posts under label "3", and
 * a second user finds that row on the pager's first page. The second user follows and unfollows
 * the author, praises and unpraises the post, opens the share dialog and finally opens the detail
 * screen. Each toggle is first awaited on the server's count, then checked on the row's views.
 */
package com.selviro.brocast.circles;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.circles.detail.CirclesDetailActivity;
import com.selviro.brocast.module.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CirclesListTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Looks the post up on label "3"'s first page and returns the praise count the server reports
     * for it.
     */
    private static String praises(String id) throws Exception {
        return Circles.listed("3", id).getCricle_praise_counts();
    }

    @Test
    public void fromTheListTheUserFollowsPraisesSharesAndOpensAPost() throws Exception {
        Circles.login(server, "13700030301");
        String text = "宝宝今天第一次叫妈妈";
        String id = Circles.post("3", text);
        Circles.login(server, "13700030302");
        HomeActivity home = Circles.home();
        Fragment circles = Circles.circlesTab(home);
        // Pager page 0 is the list expected to show the new post. The test waits until a row with
        // its text appears, because the list loads asynchronously.
        RecyclerView list = Circles.list(circles, 0);
        Backend.await(() -> Circles.row(list, text) != null);
        View row = Circles.row(list, text);

        TextView follow = row.findViewById(R.id.tv_cicles_author_follow);
        assertEquals(home.getString(R.string.tv_common_auther_follow), follow.getText().toString());
        // Three follow taps move the server's followed count 1, 0, 1. The button text is checked
        // only after each server change, so it reflects the answered request.
        Circles.click(follow);
        Backend.await(() -> Circles.idols() == 1);
        assertEquals(home.getString(R.string.tv_common_auther_unfollow), follow.getText().toString());
        Circles.click(follow);
        Backend.await(() -> Circles.idols() == 0);
        assertEquals(home.getString(R.string.tv_common_auther_follow), follow.getText().toString());
        Circles.click(follow);
        Backend.await(() -> Circles.idols() == 1);

        TextView praise = row.findViewById(R.id.tv_circles_praise);
        // Two praise taps move the count to "1" then "0", and the icon's selected state follows
        // the count each time.
        Circles.click(row.findViewById(R.id.lv_circles_praise));
        Backend.await(() -> "1".equals(praises(id)));
        assertEquals("1", praise.getText().toString());
        assertTrue(row.findViewById(R.id.iv_circles_praise).isSelected());
        Circles.click(row.findViewById(R.id.lv_circles_praise));
        Backend.await(() -> "0".equals(praises(id)));
        assertEquals("0", praise.getText().toString());
        assertFalse(row.findViewById(R.id.iv_circles_praise).isSelected());

        Circles.click(row.findViewById(R.id.lv_circles_share));
        // The share tap shows a dialog with five grid entries. It is cancelled so the following
        // row click reaches the list and not the dialog.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals(5, ((GridView) share.findViewById(R.id.gridview)).getAdapter().getCount());
        share.cancel();

        // The row click starts the detail screen with the post's id. Its type extra is "1" because
        // Circles.post always posts with type "1".
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CirclesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("cricle_id"));
        assertEquals("1", detail.getStringExtra("circles_release_type"));
    }
}
