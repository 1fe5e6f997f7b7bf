/*
 * Robolectric tests of the launch path: skipping the splash screen leads to the guide pager, to
 * login or to the profile form, depending on what is stored in preferences. Each test then drives
 * the screen it reached to check where it leads next. One BackendServer is started for the whole
 * class, and shared singletons are reset around every test so one test's leftovers cannot change
 * another's route.
 */
package com.selviro.brocast.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.home.AbstructActivity;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.SplashActivity;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;
import com.selviro.brocast.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /**
     * Started once for the class and kept so that the login helper can reach the same backend in
     * every test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Runs both before and after each test, so a test that ends early still leaves a clean
     * debouncer, upgrade singleton and activity stack for the next one.
     */
    @Before
    @After
    public void resetShared() throws Exception {
        CoreUsers.resetShared();
    }

    /**
     * Runs the splash screen through setup, taps skip and returns the intent that splash started;
     * callers read its component to learn which route splash chose from the stored preferences.
     */
    private static Intent skipSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.sb_skip).performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideWhoseStartOpensLoginOnce() {
        // A mother status is stored but nobody is logged in, so on a first run splash should go to
        // the guide rather than straight to login.
        PrefUtils.putString("type_date", "2027-05-01");
        PrefUtils.putString("type_name", "怀孕中");
        PrefUtils.putString("type_code", "5631477326");
        Intent toGuide = skipSplash();
        assertEquals(AbstructActivity.class.getName(), toGuide.getComponent().getClassName());

        // The start button's container is expected to be visible on banner page index 1, so the
        // banner is moved there before the container is checked and the button is tapped.
        AbstructActivity guide = Robolectric.buildActivity(AbstructActivity.class, toGuide).setup().get();
        ((ConvenientBanner) guide.findViewById(R.id.convenientBanner)).setcurrentitem(1);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.start_bg).getVisibility());
        guide.findViewById(R.id.startTv).performClick();
        Intent toLogin = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(toLogin.getBooleanExtra("isToHome", false));
        // Tapping start clears isFirst, which is why the second skip of splash below goes straight
        // to login instead of the guide.
        assertFalse(PrefUtils.getBoolean("isFirst", true));

        assertEquals(LoginActivity.class.getName(), skipSplash().getComponent().getClassName());
    }

    @Test
    public void profileToCompleteIsForcedBeforeHome() throws Exception {
        // Login stores the server's must_to_complete value, and it is then overwritten with 1 so
        // that splash must route this user to the profile form.
        CoreUsers.login(server, "13700001001");
        PrefUtils.putString("type_date", "2027-05-01");
        PrefUtils.putString("type_name", "怀孕中");
        PrefUtils.putString("type_code", "5631477326");
        PrefUtils.putInt("must_to_complete", 1);
        Intent toProfile = skipSplash();
        assertEquals(UserInfoActivity.class.getName(), toProfile.getComponent().getClassName());

        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, toProfile).setup().get();
        // On the forced profile form, back only asks for confirmation; the negative button must
        // leave the screen open.
        profile.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(profile.isFinishing());

        ((TextView) profile.findViewById(R.id.et_userinfo_name)).setText("小雨妈妈");
        profile.findViewById(R.id.btn_userinfo_submit).performClick();
        // Submitting goes through the backend asynchronously, so the test waits for the screen to
        // finish before it reads the started activity and the reset must_to_complete.
        Backend.await(profile::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, PrefUtils.getInt("must_to_complete", 1));
    }
}
