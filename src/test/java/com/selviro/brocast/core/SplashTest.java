/*
 * Robolectric tests for the launch screen. One checks that app settings from the backend are saved
 * to preferences, that the skip button counts down, that back is ignored and that skipping routes
 * only once; the other checks the runtime permission request and the toast shown when it is
 * refused. The backend starts once for the class, and shared state is reset around each test.
 */
package com.selviro.brocast.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.home.SplashActivity;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.widget.SimpleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The returned server is not kept; these tests only need the app's requests to get answers.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Before
    @After
    public void resetShared() throws Exception {
        CoreUsers.resetShared();
    }

    /**
     * Permissions are granted first, so the screen goes on to load its settings instead of waiting
     * on a permission request.
     */
    @Test
    public void splashStoresAppConfigCountsDownAndRoutesOnceOnSkip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final SimpleButton skip = splash.findViewById(R.id.sb_skip);
        // Waits until usertype_checkkey reads "1" and the skip button is visible, then the stored
        // name, color and hospital values are checked.
        Backend.await(() -> "1".equals(PrefUtils.getString("usertype_checkkey")) && skip.getVisibility() == View.VISIBLE);
        assertEquals("Brocast", PrefStore.getAppName());
        assertEquals("#FF6F91", PrefStore.getColor());
        assertEquals("妇幼保健院", PrefStore.getHospitalName());
        // The label is the skip text plus one digit from 1 to 4, so the check holds at any moment
        // of the countdown, not one exact second.
        assertTrue(skip.getText().toString().matches("跳过 [1-4]"));

        // Back does not close this screen: the activity is not finishing afterwards.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // The first skip starts the next screen; after idling, a second skip starts nothing and
        // the screen is finishing, so a double tap cannot route twice.
        skip.performClick();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        skip.performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startAsksPhoneAndStoragePermissions() {
        // With no permissions granted, setup asks for both in one request, and no toast appears
        // before the answer.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Denying both must show the toast whose text comes from toast_permissions_liveing.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(splashText(R.string.toast_permissions_liveing), ShadowToast.getTextOfLatestToast());

        // Toast history is cleared, so the null check below sees only the second launch, which has
        // both permissions and must not toast.
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the string resource through the application, so the expected text follows the app's
     * own resources.
     */
    private static String splashText(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
