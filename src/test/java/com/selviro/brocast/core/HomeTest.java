/*
 * Robolectric tests of the home screen for a logged-in user. They cover the bottom tabs that the
 * server supplies, each hosting a fragment tagged with its index, and rebuilding the screen
 * without duplicating restored fragments. They also cover uploading the geocoded location when the
 * app returns from the background, and leaving the app with a second back press. Each test logs in
 * with its own mobile number, so account state kept by the shared BackendServer does not cross
 * between tests.
 */
package com.selviro.brocast.core;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.circles.main.CirclesMainFragment;
import com.selviro.brocast.module.home.BottomBarLayout;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.mine.main.MineMainFragment;
import com.selviro.brocast.module.news.main.NewsMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Before
    @After
    public void resetShared() throws Exception {
        CoreUsers.resetShared();
    }

    /**
     * Logs in through CoreUsers and passes the returned token as the "token" extra; the controller
     * is returned unstarted so each test chooses which lifecycle steps to run.
     */
    private static ActivityController<HomeActivity> home(String mobile) throws Exception {
        String token = CoreUsers.login(server, mobile).getToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("token", token);
        return Robolectric.buildActivity(HomeActivity.class, intent);
    }

    @Test
    public void tabsFromServerHostTheirFragmentsAndMineShowsUnreadPoint() throws Exception {
        // The tabs arrive from the server asynchronously, so the test waits for all four and for
        // the unread point on the fourth (index 3) before it checks titles and fragments.
        final HomeActivity home = home("13700001006").setup().get();
        final ViewGroup tabs = (ViewGroup) ((BottomBarLayout) home.findViewById(R.id.bottom_nav)).getChildAt(0);
        Backend.await(() -> tabs.getChildCount() == 4 && tabs.getChildAt(3).findViewById(R.id.red_point).getVisibility() == View.VISIBLE);
        assertEquals("广播圈", ((TextView) tabs.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        // Fragments are looked up by tag, with the tab index as a string; tags "0" and "1" both
        // hold NewsMainFragment and are told apart by fragmentType 0 and 1.
        Fragment articles = home.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(articles instanceof NewsMainFragment);
        assertEquals(0, ((NewsMainFragment) articles).fragmentType);

        // Clicking tabs 1, 2 and 3 in turn creates their fragments; after the last click, Mine
        // must be visible while the first tab's fragment is hidden, not removed.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(3).performClick();
        Backend.await(() -> home.getSupportFragmentManager().findFragmentByTag("3") != null);
        assertEquals(1, ((NewsMainFragment) home.getSupportFragmentManager().findFragmentByTag("1")).fragmentType);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("2") instanceof CirclesMainFragment);
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag("3");
        assertTrue(mine instanceof MineMainFragment && mine.isVisible());
        assertTrue(articles.isHidden());
    }

    @Test
    public void recreatedHomeReusesItsRestoredTabs() throws Exception {
        ActivityController<HomeActivity> controller = home("13700001009").setup();
        final ViewGroup tabs = (ViewGroup) ((BottomBarLayout) controller.get().findViewById(R.id.bottom_nav)).getChildAt(0);
        Backend.await(() -> tabs.getChildCount() == 4);
        // A tab other than the first is selected so that the rebuilt screen has to restore a
        // non-default selection.
        tabs.getChildAt(2).performClick();
        for (int i = 0; i < 10; i++) { // the tabs' lists finish loading before the screen is rebuilt
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // recreate() destroys the activity and rebuilds it from saved state, and the fragment
        // manager restores the old fragments. Exactly one fragment tagged "0" shows that home
        // reused the restored one instead of adding a second. Exactly one visible fragment shows
        // that the others stayed hidden.
        final HomeActivity home = controller.recreate().get();
        Backend.await(() -> ((ViewGroup) ((BottomBarLayout) home.findViewById(R.id.bottom_nav)).getChildAt(0)).getChildCount() == 4);
        int articles = 0, shown = 0;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if ("0".equals(fragment.getTag())) articles++;
            if (fragment.isVisible()) shown++;
        }
        assertEquals(1, articles);
        assertEquals(1, shown);
    }

    /** The geocoder of a device that knows the address of the fix. */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        /**
         * Reports a geocoder as available so that code which checks for one goes on to ask it for
         * an address.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults and returns a single fixed address; the test
         * later expects its first address line to reach the server.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            address.setSubLocality("西湖区");
            address.setThoroughfare("文三路");
            address.setAddressLine(0, "杭州市西湖区文三路");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void locationIsUploadedWhenTheAppComesBackFromTheBackground() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> controller = home("13700001007").setup();
        // Home asks for the location; the user allows it.
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        // Permission is granted in the shadow application before the result callback, so any
        // permission check made inside the callback passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // Listing the app's only process with cached importance makes the app look backgrounded;
        // the pause-to-resume cycle that follows then looks like a return to the foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getApplicationInfo().processName, 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        controller.pause().stop().restart().start().resume();
        // The coordinates only need to form a valid location, because the shadow geocoder ignores
        // them.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.13);
        // GPS is enabled before the location is simulated so that listeners registered for that
        // provider receive it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The upload is asynchronous; the test waits until the server's record for this account
        // holds the geocoder's address line as "position".
        Backend.await(() -> "杭州市西湖区文三路".equals(server.accounts.userByMobile("13700001007").get("position")));
    }

    @Test
    public void secondBackWithinTheWindowLeavesTheApp() throws Exception {
        HomeActivity home = home("13700001008").setup().get();
        // The first back press is consumed and only shows the exit toast. The second, sent at
        // once, falls inside the window and finishes home.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
