/*
 * Drives the app's launch path under Robolectric against a backend that is started once for the
 * class. Each call to leaveSplash builds a fresh SplashActivity and waits until its config has
 * been stored in preferences. It then taps skip and returns the intent the splash started, so each
 * test can check where the splash routed from the preferences set at that point. The first test
 * changes those preferences between launches; the second signs in, opens HomeActivity from the
 * splash's intent and clicks through its four bottom tabs. Each screen reached is printed.
 */
package com.selviro.brocast;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.selviro.brocast.module.circles.main.CirclesMainFragment;
import com.selviro.brocast.module.home.AbstructActivity;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.SplashActivity;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.module.home.motherStatu.MontherStatuActivity;
import com.selviro.brocast.module.mine.main.MineMainFragment;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.utils.PrefUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app from its launcher: prints each screen it reaches (the README's start command runs this). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Runs once before either test, so both tests share one backend and its accounts.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Lets the splash fetch the app config, taps "跳过" and returns the screen it routes to. */
    private static Intent leaveSplash() throws Exception {
        // setup() runs create, start and resume, which is what makes the splash send its config
        // request.
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("reached: " + splash.getClass().getSimpleName());
        // Skip is tapped only once "usertype_checkkey" reads "1", so the routing decision sees the
        // stored config rather than an empty preference.
        Backend.await(() -> "1".equals(PrefUtils.getString("usertype_checkkey")));
        splash.findViewById(R.id.sb_skip).performClick();
        // Idling the main looper runs the work posted by the click, so finishing and the started
        // intent are recorded before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // The shadow records the started intent instead of launching it, so the caller builds the
        // next activity itself when it needs one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("reached: " + next.getComponent().getShortClassName());
        return next;
    }

    /** The mother status as MontherStatuActivity stores it. */
    private static void chooseMotherStatus() {
        PrefUtils.putString("type_date", "2027-03-01");
        PrefUtils.putString("type_name", "怀孕中");
        PrefUtils.putString("type_code", "5631477326");
    }

    @Test
    public void newUserIsAskedForMotherStatusThenGuidedThenLogin() throws Exception {
        // Routing depends on preferences read at each fresh launch. With no mother status the
        // splash goes to MontherStatuActivity. Once the status is stored it goes to
        // AbstructActivity. Only after "isFirst" is false does it reach LoginActivity.
        assertEquals(MontherStatuActivity.class.getName(), leaveSplash().getComponent().getClassName());

        chooseMotherStatus();
        assertEquals(AbstructActivity.class.getName(), leaveSplash().getComponent().getClassName());

        PrefUtils.putBoolean("isFirst", false);
        assertEquals(LoginActivity.class.getName(), leaveSplash().getComponent().getClassName());
    }

    @Test
    public void loggedInUserReachesHomeWithItsFourTabs() throws Exception {
        // Signing in before the splash is built is what makes it route to HomeActivity instead of
        // login.
        Backend.signIn("13700000001");
        chooseMotherStatus();

        Intent home = leaveSplash();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The splash's own intent is passed in, so Home starts with whatever extras the splash
        // gave it.
        final AppCompatActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The tab views are the children of bottom_nav's first child. They may be added after
        // setup, so the test waits until there are four.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom_nav)).getChildAt(0);
        Backend.await(() -> tabs.getChildCount() == 4);
        // Tabs 0 and 1 both show a NewsMainFragment.
        Class<?>[] expected = {NewsMainFragment.class, NewsMainFragment.class, CirclesMainFragment.class, MineMainFragment.class};
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Fragments are tagged with their tab index as a string, for example "2" for the third
            // tab.
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            // isVisible also requires the fragment to be added and shown, so this checks the
            // clicked tab actually became the displayed one.
            assertTrue(expected[i].isInstance(shown) && shown.isVisible());
            System.out.println("reached: HomeActivity tab " + i + " " + shown.getClass().getSimpleName());
        }
    }
}
