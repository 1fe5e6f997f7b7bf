/*
 * Robolectric test of the post-type popup on the home screen's circles tab. The home screen is
 * built with a token, and the third bottom tab is tapped. The popup opened from the tab's next
 * button must close on the back key without finishing home. It must also close after its text item
 * starts CirclesReleaseActivity. Shared state is reset before and after the test.
 */
package com.selviro.brocast.core;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.circles.release.CirclesReleaseActivity;
import com.selviro.brocast.module.home.BottomBarLayout;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.utils.PopupMenuUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import server.BackendServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CirclesMenuTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Before
    @After
    public void resetShared() throws Exception {
        // Resetting both before and after keeps state left by this or another test from carrying
        // over.
        CoreUsers.resetShared();
    }

    @Test
    public void postTypeMenuClosesOnBackAndOpensTextPost() throws Exception {
        String token = CoreUsers.login(server, "13700001015").getToken();
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("token", token)).setup().get();
        // The bottom bar's first child holds the tab views; tab 2 of 4 is the circles tab, whose
        // fragment is tagged "2".
        final ViewGroup tabs = (ViewGroup) ((BottomBarLayout) home.findViewById(R.id.bottom_nav)).getChildAt(0);
        Backend.await(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(2).performClick();
        Backend.await(() -> home.getSupportFragmentManager().findFragmentByTag("2") != null
                && home.getSupportFragmentManager().findFragmentByTag("2").getView() != null);
        Fragment circles = home.getSupportFragmentManager().findFragmentByTag("2");

        circles.getView().findViewById(R.id.tv_next).performClick();
        assertTrue(PopupMenuUtil.getInstance().isShowing());
        // Back goes through HomeActivity.onKeyDown. The looper is then advanced a second so
        // delayed work from the dismissal runs before the checks that the popup is closed and home
        // is still open.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(PopupMenuUtil.getInstance().isShowing());
        assertFalse(home.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        circles.getView().findViewById(R.id.tv_next).performClick();
        // The text item is taken from the content view of the latest popup window.
        TextView text = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_more_window_text);
        text.performClick();
        ShadowActivity.IntentForResult release = shadowOf(home).getNextStartedActivityForResult();
        // Home may start other activities for a result first; those are skipped until the release
        // screen's intent is found.
        while (!CirclesReleaseActivity.class.getName().equals(release.intent.getComponent().getClassName())) {
            release = shadowOf(home).getNextStartedActivityForResult();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(PopupMenuUtil.getInstance().isShowing());
    }
}
