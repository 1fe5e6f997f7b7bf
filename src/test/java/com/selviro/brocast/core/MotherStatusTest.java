/*
 * Robolectric tests of the mother-status screen, whose three status tabs are loaded from the
 * server. They cover the date picker shown for each tab and mode and the range of each picker.
 * They also check the due date computed from a last period, and where the choice is saved: locally
 * for a new user on the way to login, or on the server when the screen is opened from Mine.
 * Helpers step the main looper past the picker delay and find dialog views by walking the view
 * tree.
 */
package com.selviro.brocast.core;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.module.home.motherStatu.MontherStatuActivity;
import com.selviro.brocast.utils.DateUtils;
import com.selviro.brocast.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MotherStatusTest {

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
     * The "isFormMime" extra marks an opening from Mine; the tabs load asynchronously, so the
     * helper waits for all three before returning.
     */
    private static MontherStatuActivity open(boolean fromMine) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MontherStatuActivity.class).putExtra("isFormMime", fromMine);
        final MontherStatuActivity screen = Robolectric.buildActivity(MontherStatuActivity.class, intent).setup().get();
        final TabLayout tabs = screen.findViewById(R.id.tab_layout);
        Backend.await(() -> tabs.getTabCount() == 3);
        return screen;
    }

    /** The date picker that the screen shows 150 ms after a type or mode is chosen. */
    private static DatePicker shownPicker() {
        // 200 ms of looper time passes the picker delay of 150 ms, so the dialog is showing when
        // it is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The picker is found by a depth-first walk of the dialog's decor view.
        return find(dialog.getWindow().getDecorView(), DatePicker.class, null);
    }

    /**
     * The date parts from DateUtils are passed straight to updateDate, and the confirm label is
     * then found by its text and tapped.
     */
    private static void pick(DatePicker picker, String date) {
        int[] ymd = DateUtils.parseDateParts(date);
        picker.updateDate(ymd[0], ymd[1], ymd[2]);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    /**
     * Formats milliseconds as yyyy-MM-dd in the default locale, the same form DateUtils returns,
     * so picker bounds can be compared as day strings.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Depth-first search that returns the first view of the given type and, when text is given,
     * with exactly that text. Text matching casts to TextView, so it only works for TextView
     * types. Returns null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dueDateComputedFromLastPeriodIsKeptForLogin() throws Exception {
        MontherStatuActivity screen = open(false);
        assertEquals("怀孕中", ((TextView) ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(0).getCustomView().findViewById(R.id.tv_monther_statu)).getText().toString());
        // The first tab's picker opens by itself; this call lets it show before the calculate
        // button opens a second one.
        shownPicker();
        screen.findViewById(R.id.btn_monther_statu_calculate_pre_production).performClick();
        String lastPeriod = DateUtils.addDays(DateUtils.today(), -10);
        // The last period is today minus 10 days, so the expected due date is 279 days after it,
        // which is today plus 269 days.
        pick(shownPicker(), lastPeriod);
        String due = DateUtils.addDays(lastPeriod, 279);
        assertEquals(DateUtils.toDisplayDate(due), ((TextView) screen.findViewById(R.id.tv_monther_statu_pre_production_baby_birth)).getText().toString());

        // Without a login, next only saves the date and type code locally and goes to login with
        // isToHome.
        screen.findViewById(R.id.tv_next).performClick();
        assertEquals(due, PrefUtils.getString("type_date"));
        assertEquals("5631477326", PrefUtils.getString("type_code"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isToHome", false));
    }

    @Test
    public void statusChosenFromMineIsSavedToServerAndHomeReopens() throws Exception {
        // The user logs in first, because a screen opened from Mine saves the status to the
        // server.
        CoreUsers.login(server, "13700001002");
        MontherStatuActivity screen = open(true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_back).getVisibility());
        ((View) ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).getCustomView().getParent()).performClick();
        pick(shownPicker(), "2024-03-08");
        assertEquals("2024 年 03 月 08 日", ((TextView) screen.findViewById(R.id.tv_monther_statu_baby_birth)).getText().toString());

        screen.findViewById(R.id.tv_next).performClick();
        // The server save is asynchronous; once the date preference changes, the name, the
        // server's type code and date, and the opened home are checked.
        Backend.await(() -> "2024-03-08".equals(PrefUtils.getString("type_date")));
        assertEquals("我是辣妈", PrefUtils.getString("type_name"));
        Map<String, Object> saved = (Map<String, Object>) server.accounts.userByMobile("13700001002").get("user_date");
        assertEquals("6865511599", saved.get("type_code"));
        assertEquals("2024-03-08", saved.get("type_date"));
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextWithoutADateAsksForOne() throws Exception {
        CoreUsers.login(server, "13700001021");
        MontherStatuActivity screen = open(true);
        // No date has been picked yet; the sleep and idle let the asynchronous check post its
        // toast.
        screen.findViewById(R.id.tv_next).performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachDateIsPickedWithinItsRange() throws Exception {
        MontherStatuActivity screen = open(false);
        String today = DateUtils.today();
        // With today as day 0, the due-date picker spans −14 to +280 and the last-period picker
        // used to compute it spans −294 to 0.
        DatePicker dueDate = shownPicker();
        assertEquals(DateUtils.addDays(today, -14), day(dueDate.getMinDate()));
        assertEquals(DateUtils.addDays(today, 280), day(dueDate.getMaxDate()));

        screen.findViewById(R.id.btn_monther_statu_calculate_pre_production).performClick();
        DatePicker lastPeriodForDue = shownPicker();
        assertEquals(DateUtils.addDays(today, -294), day(lastPeriodForDue.getMinDate()));
        assertEquals(today, day(lastPeriodForDue.getMaxDate()));

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        // The second tab's last period may be at most 90 days back, while the birthday picker on
        // the third tab runs from a fixed earliest day up to today.
        DatePicker lastPeriod = shownPicker();
        assertEquals(DateUtils.addDays(today, -90), day(lastPeriod.getMinDate()));
        assertEquals(today, day(lastPeriod.getMaxDate()));

        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        DatePicker birthday = shownPicker();
        assertEquals("2000-01-01", day(birthday.getMinDate()));
        assertEquals(today, day(birthday.getMaxDate()));
    }
}
