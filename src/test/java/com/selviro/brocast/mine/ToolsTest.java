/*
 * Robolectric tests of the Mine tab's tool screens: the tool grid, the ovulation calculator, the
 * contraction timer, and the fetal-movement counter with its history. Private state is read and
 * written through the reflective field and setField helpers. View trees are searched recursively
 * for calendar day cells, number pickers and labelled buttons. The contraction timer counts on a
 * real java.util.Timer, so tests set elapsedSeconds and endTime directly and wait for one real
 * tick through nextTick instead of waiting out minutes. Records the tools save go to the
 * BackendServer and are read back through RetrofitService or the history screen.
 */
package com.selviro.brocast.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.calendar.BackgroundDecorator;
import com.selviro.brocast.calendar.HighlightColorDecorator;
import com.selviro.brocast.calendar.OvulationDecorator;
import com.selviro.brocast.module.mine.toolsDetail.FetalMovementRule.FetalMovementRuleActivity;
import com.selviro.brocast.module.mine.toolsDetail.fetalMovement.FetalMovementActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsHelpActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation.OvulationCalculationActivity;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsCommonActivity;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Shared by every test; assigned once in startBackend.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Looks only at fields declared by the target's own runtime class, because getDeclaredField
     * does not search superclasses; a missing name throws NoSuchFieldException.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Same lookup as field, but it writes. The value must fit the field's type, so the timer's
     * elapsedSeconds takes a Long such as 4L.
     */
    private static void setField(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void toolListOpensNativeToolsAndWebToolsThatShare() throws Exception {
        MineLogin.login(server, "13709000031");
        ToolsDetailActivity tools = Robolectric.buildActivity(ToolsDetailActivity.class, new Intent()).setup().get();
        RecyclerView grid = tools.findViewById(R.id.rv_news_list);
        // Both a named tool and the 敬请期待 placeholder must be on screen before any tile is clicked.
        MineLogin.awaitDelayed(() -> MineLogin.row(grid, "孕期体重管理") != null && MineLogin.row(grid, "敬请期待") != null);

        // Each tool name is paired with the activity its tile must open; 宫缩计时 opens
        // OvulationToolsActivity. The loop keeps the last started intent, the one for 孕期体重管理, for
        // the web tool checked below.
        String[][] expected = {{"胎动计数", FetalMovementActivity.class.getName()}, {"排卵期计算", OvulationCalculationActivity.class.getName()},
                {"宫缩计时", OvulationToolsActivity.class.getName()}, {"孕期体重管理", ToolsCommonActivity.class.getName()}};
        Intent web = null;
        for (String[] tool : expected) {
            // ClickThrottle (real clock) drops a second tap on the grid within one second.
            Thread.sleep(1100);
            MineLogin.click(MineLogin.row(grid, tool[0]));
            Intent started = shadowOf(tools).getNextStartedActivity();
            assertEquals(tool[1], started.getComponent().getClassName());
            web = started;
        }
        Thread.sleep(1100);
        // The placeholder tile opens nothing and only shows a toast with its own label.
        MineLogin.click(MineLogin.row(grid, "敬请期待"));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        ToolsCommonActivity page = Robolectric.buildActivity(ToolsCommonActivity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The weight tool loads wap/Tools/index/manage_id/12.html. After the page reports
        // finished, the share button is visible, and its click fills the private shareInfo, which
        // the test awaits.
        assertTrue(url, url.endsWith("wap/Tools/index/manage_id/12.html"));
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ibtn_share).getVisibility());
        MineLogin.click(page.findViewById(R.id.ibtn_share));
        Backend.await(() -> field(page, "shareInfo") != null);
    }

    /** The calendar's cell for the day, as the user taps it. */
    private static View dayView(MaterialCalendarView calendar, Calendar day) throws Exception {
        // Returns the first matching cell in depth-first order, or null while the calendar has not
        // built that day yet, which is why callers await it.
        List<View> found = new ArrayList<>();
        collect(calendar, CalendarDay.from(day), found);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * A day cell is recognised as a CheckedTextView with a getDate method declared on its own
     * class. Since getDeclaredMethod does not search superclasses, a CheckedTextView without its
     * own getDate makes this throw. Other views are searched only when they are ViewGroups.
     */
    private static void collect(View view, CalendarDay day, List<View> found) throws Exception {
        if (view instanceof android.widget.CheckedTextView) {
            java.lang.reflect.Method getDate = view.getClass().getDeclaredMethod("getDate");
            getDate.setAccessible(true);
            if (day.equals(getDate.invoke(view))) {
                found.add(view);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), day, found);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static boolean decorated(MaterialCalendarView calendar, Class<?> type, Calendar day) throws Exception {
        Field f = MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
        f.setAccessible(true);
        for (DayViewDecorator d : (List<DayViewDecorator>) f.get(calendar)) {
            if (type.isInstance(d) && d.shouldDecorate(CalendarDay.from(day))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The latest dialog's pickers are taken in depth-first order: the first holds the period, the
     * second the cycle. The period picker's value is the period minus 3, the cycle picker's the
     * cycle minus 26. Example: 8 days and 35 days set the values 5 and 9.
     */
    private static void choose(int period, int cycle) {
        List<View> pickers = new ArrayList<>();
        collectPickers(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pickers);
        ((NumberPicker) pickers.get(0)).setValue(period - 3);
        ((NumberPicker) pickers.get(1)).setValue(cycle - 26);
    }

    private static void collectPickers(View view, List<View> found) {
        if (view instanceof NumberPicker) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the label
     * exactly; returns null if none matches.
     */
    private static View button(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = button(((ViewGroup) root).getChildAt(i), label);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void ovulationCalculatorMarksOvulationFertileWindowAndPeriodAtTheRangeEdges() throws Exception {
        OvulationCalculationActivity calc = Robolectric.buildActivity(OvulationCalculationActivity.class,
                new Intent().putExtra("tools_name", "排卵期计算")).setup().get();
        MaterialCalendarView calendar = calc.findViewById(R.id.calendarView);
        // Calculating before any day is chosen shows the dsc_01 message instead of dates.
        MineLogin.click(calc.findViewById(R.id.btn_calculation));
        assertEquals(calc.getString(R.string.tv_tools_ovulationCalculation_dsc_01), text(calc, R.id.tv_tools_ovulationCalculation_dsc));

        // The start is day 1 of the current month, so every day derived below stays within that
        // month. CalendarDay.from keeps only the year, month and day, so the time of day does not
        // matter.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        MineLogin.awaitDelayed(() -> dayView(calendar, start) != null);
        MineLogin.click(dayView(calendar, start));
        MineLogin.click(calc.findViewById(R.id.btn_calculation));
        // With the default lengths, ovulation is the start plus 14 days, and the fertile window
        // runs from 5 days before it to 4 days after. Example: a start on the 1st gives ovulation
        // on the 15th and a window from the 10th to the 19th.
        SimpleDateFormat md = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar ovulation = (Calendar) start.clone();
        ovulation.add(Calendar.DAY_OF_MONTH, 14);
        Calendar first = (Calendar) ovulation.clone();
        first.add(Calendar.DAY_OF_MONTH, -5);
        Calendar last = (Calendar) ovulation.clone();
        last.add(Calendar.DAY_OF_MONTH, 4);
        assertEquals("排卵日 ： " + md.format(ovulation.getTime()) + " , 易孕期：" + md.format(first.getTime()) + "～" + md.format(last.getTime()),
                text(calc, R.id.tv_tools_ovulationCalculation_dsc));

        // Opening the cycle row, setting 8 and 35 and confirming with 确定 changes the label to
        // 月经8天、周期35天.
        MineLogin.click(calc.findViewById(R.id.rv_tools_ovulationCalculation_cycle));
        choose(8, 35);
        MineLogin.click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("月经8天、周期35天", text(calc, R.id.tv_tools_ovulationCalculation_cycle));
        MineLogin.click(calc.findViewById(R.id.btn_calculation));
        // With a 35-day cycle, ovulation moves to the start plus 21 days, that is the cycle minus
        // 14. From the 1st that gives the 22nd, while the 21st is not marked.
        Calendar day = (Calendar) start.clone();
        day.add(Calendar.DAY_OF_MONTH, 21);
        assertTrue(decorated(calendar, OvulationDecorator.class, day));
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertFalse(decorated(calendar, OvulationDecorator.class, day));
        // The fertile window is checked at both edges. The start plus 16 and plus 25 days are
        // highlighted, plus 15 and plus 26 are not, so the window again spans ovulation minus 5 to
        // ovulation plus 4.
        day.add(Calendar.DAY_OF_MONTH, -4);
        assertTrue(decorated(calendar, HighlightColorDecorator.class, day));
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertFalse(decorated(calendar, HighlightColorDecorator.class, day));
        day.add(Calendar.DAY_OF_MONTH, 10);
        assertTrue(decorated(calendar, HighlightColorDecorator.class, day));
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(decorated(calendar, HighlightColorDecorator.class, day));
        // The period background covers the 8 chosen days, the start through the start plus 7 days,
        // but not the start plus 8.
        day = (Calendar) start.clone();
        assertTrue(decorated(calendar, BackgroundDecorator.class, day));
        day.add(Calendar.DAY_OF_MONTH, 7);
        assertTrue(decorated(calendar, BackgroundDecorator.class, day));
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(decorated(calendar, BackgroundDecorator.class, day));

        // Choosing day 1 of the next month as the start gives the dsc_03 message instead of dates.
        calendar.goToNext();
        Calendar next = (Calendar) start.clone();
        next.add(Calendar.MONTH, 1);
        MineLogin.awaitDelayed(() -> dayView(calendar, next) != null);
        MineLogin.click(dayView(calendar, next));
        MineLogin.click(calc.findViewById(R.id.btn_calculation));
        assertEquals(calc.getString(R.string.tv_tools_ovulationCalculation_dsc_03), text(calc, R.id.tv_tools_ovulationCalculation_dsc));
    }

    /**
     * Opens the timer with tools_id "9", the same id its saved records are read back under.
     */
    private static OvulationToolsActivity contractionTimer() {
        return Robolectric.buildActivity(OvulationToolsActivity.class, new Intent().putExtra("tools_id", "9")
                .putExtra("tools_name", "宫缩计时").putExtra("message_content", "记录宫缩持续时间与间隔，判断是否临产。")).setup().get();
    }

    /**
     * Waits for the timer's next real one-second tick to reach the screen. The timer counts real seconds on a
     * java.util.Timer, so the tests set the count a long run would have reached and let one real tick act on it.
     */
    private static void nextTick(OvulationToolsActivity timer, long after) throws Exception {
        // Reads the private counter on each poll and passes once the timer has added at least one
        // second past the given value.
        Backend.await(() -> (Long) field(timer, "elapsedSeconds") > after);
    }

    @Test
    public void contractionTimerDropsShortRunsSavesLongerOnesAndStopsAtTenMinutes() throws Exception {
        MineLogin.login(server, "13709000032");
        OvulationToolsActivity timer = contractionTimer();
        View button = timer.findViewById(R.id.rv_tools_ovulation_tools_clicks_start);
        // Each click on this one button toggles between starting and stopping a run.
        MineLogin.click(button);
        // A run stopped at 5 seconds (4 plus one tick) is dropped with a toast. The next run,
        // stopped at 6 seconds and shown as 00:06, is saved.
        setField(timer, "elapsedSeconds", 4L);
        nextTick(timer, 4);
        MineLogin.click(button);
        assertEquals("宫缩时间过短，不为您记录此条数据！", ShadowToast.getTextOfLatestToast());

        MineLogin.click(button);
        setField(timer, "elapsedSeconds", 5L);
        nextTick(timer, 5);
        assertEquals("00:06", text(timer, R.id.tv_tools_ovulation_tools_clicks_start));
        MineLogin.click(button);
        // Polls the record list for tools_id 9 until it is a non-empty list. Errors are stored in
        // the same reference, so an error only fails that poll's check.
        AtomicReference<Object> records = new AtomicReference<>();
        Backend.await(() -> {
            RetrofitService.getRecordList("9").subscribe(records::set, records::set);
            Thread.sleep(100);
            return records.get() instanceof List && !((List<?>) records.get()).isEmpty();
        });
        assertTrue(((com.selviro.brocast.api.bean.RecordListInfo) ((List<?>) records.get()).get(0)).getList().get(0).getRecord_data().contains("00:06"));

        // Starting again right after a stop is refused with the too-short-gap toast.
        MineLogin.click(button);
        assertEquals("两次间隔时间太短了哦", ShadowToast.getTextOfLatestToast());

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Setting the last end time an hour back lets the next start through. The saved pair then
        // shows 60:00+ as the newer run's gap and --:-- for the earlier run, which had no run
        // before it.
        setField(timer, "endTime", f.format(new java.util.Date(System.currentTimeMillis() - 3600 * 1000L)));
        MineLogin.click(button);
        setField(timer, "elapsedSeconds", 5L);
        nextTick(timer, 5);
        MineLogin.click(button);
        android.widget.ExpandableListView list = timer.findViewById(R.id.expandablelistview);
        MineLogin.awaitDelayed(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getChildrenCount(0) == 2);
        assertEquals("60:00+", ((TextView) list.getExpandableListAdapter().getChildView(0, 0, false, null, list)
                .findViewById(R.id.tv_tools_common_interval_time)).getText().toString());
        assertEquals("--:--", ((TextView) list.getExpandableListAdapter().getChildView(0, 1, true, null, list)
                .findViewById(R.id.tv_tools_common_interval_time)).getText().toString());

        // With endTime empty, no gap is checked. A run set to 598 seconds and given one tick shows
        // the des_4 advice, opens a dialog and stops, which leaves running false.
        setField(timer, "endTime", "");
        MineLogin.click(button);
        setField(timer, "elapsedSeconds", 598L);
        nextTick(timer, 598);
        assertEquals(timer.getString(R.string.tv_tools_ovulation_tools_des_4), text(timer, R.id.tv_tools_ovulation_tools_des));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse((Boolean) field(timer, "running"));
    }

    @Test
    public void contractionAdviceFollowsTheGapAtFiveAndTenMinutes() throws Exception {
        OvulationToolsActivity timer = contractionTimer();
        View button = timer.findViewById(R.id.rv_tools_ovulation_tools_clicks_start);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Gap and advice pairs sit on both edges of each band: below 300 seconds gives des_4, 300
        // through 600 gives des_6, above 600 gives des_10.
        int[][] gaps = {{299, R.string.tv_tools_ovulation_tools_des_4}, {300, R.string.tv_tools_ovulation_tools_des_6},
                {600, R.string.tv_tools_ovulation_tools_des_6}, {601, R.string.tv_tools_ovulation_tools_des_10}};
        for (int[] gap : gaps) {
            // endTime is cleared before each start, so the previous pass's stop cannot trigger the
            // too-short-gap refusal.
            setField(timer, "endTime", "");
            MineLogin.click(button);
            // The gap is faked by putting endTime the gap's seconds before the run's startTime,
            // and the next tick redraws the advice from it. Example: a start at 10:00:00 with gap
            // 300 sets endTime to 09:55:00.
            long started = f.parse((String) field(timer, "startTime")).getTime();
            long ticks = (Long) field(timer, "elapsedSeconds");
            setField(timer, "endTime", f.format(new java.util.Date(started - gap[0] * 1000L)));
            nextTick(timer, ticks);
            assertEquals("gap " + gap[0], timer.getString(gap[1]), text(timer, R.id.tv_tools_ovulation_tools_des));
            MineLogin.click(button);
        }
    }

    @Test
    public void fetalCounterCountsTapsWithinFiveMinutesOnceAndSavesTheHour() throws Exception {
        MineLogin.login(server, "13709000033");
        FetalMovementActivity counter = Robolectric.buildActivity(FetalMovementActivity.class, new Intent().putExtra("tools_id", "6")
                .putExtra("tools_name", "胎动计数").putExtra("message_content", "记录每天的胎动次数。")).setup().get();
        View big = counter.findViewById(R.id.rv_fetal_movement_indicator);
        // Only the hour of this start time is later matched against the saved record.
        String started = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new java.util.Date());
        // The first tap counts. A tap 240 seconds later, inside five minutes, is refused with a
        // toast and leaves the count at 1. A tap 360 seconds after the first counts again, and
        // every tap adds to the actual-click total of 3.
        MineLogin.click(big);
        assertEquals("1次", text(counter, R.id.tv_fetal_movement_times));
        MineLogin.idle(Duration.ofSeconds(240));
        MineLogin.click(big);
        assertEquals("1次", text(counter, R.id.tv_fetal_movement_times));
        assertEquals(counter.getString(R.string.tv_tools_fetalmovement_des), ShadowToast.getTextOfLatestToast());
        MineLogin.idle(Duration.ofSeconds(120));
        MineLogin.click(big);
        assertEquals("2次", text(counter, R.id.tv_fetal_movement_times));
        assertEquals("3次", text(counter, R.id.tv_fetal_movement_actual_clicks));

        // 55 more minutes, 61 in all, passes the hour: the counter shows 60:00 and starts
        // FetalMovementRuleActivity by itself.
        MineLogin.idle(Duration.ofMinutes(55));
        Backend.await(() -> shadowOf(counter).peekNextStartedActivity() != null);
        Intent history = shadowOf(counter).getNextStartedActivity();
        assertEquals(FetalMovementRuleActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("60:00", text(counter, R.id.tv_fetal_movement_end_times));

        // The saved record shows its start hour, the counted total of 2, and an estimate of 2 × 12
        // = 24 movements in 12 hours.
        FetalMovementRuleActivity rules = Robolectric.buildActivity(FetalMovementRuleActivity.class, history).setup().get();
        android.widget.ExpandableListView list = rules.findViewById(R.id.expandablelistview);
        MineLogin.awaitDelayed(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertTrue(((TextView) child.findViewById(R.id.tv_tools_common_start_time)).getText().toString().startsWith(started.substring(0, 2)));
        assertEquals("2", ((TextView) child.findViewById(R.id.tv_tools_common_end_time)).getText().toString());
        assertEquals("预计12小时胎动24次", ((TextView) child.findViewById(R.id.tv_tools_fetalmovement_times)).getText().toString());

        // The help screen shows the message_content the counter was given, and its back arrow
        // starts FetalMovementActivity.
        MineLogin.click(counter.findViewById(R.id.tv_tools_ovulation_tools_help));
        OvulationToolsHelpActivity help = Robolectric.buildActivity(OvulationToolsHelpActivity.class,
                shadowOf(counter).getNextStartedActivity()).setup().get();
        assertEquals("记录每天的胎动次数。", text(help, R.id.tv_help_content));
        MineLogin.click(help.findViewById(R.id.iv_back));
        assertEquals(FetalMovementActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyEstimatesTwelveHoursFromTheDayAverageRounded() throws Exception {
        MineLogin.login(server, "13709000034");
        // Three records of 1, 1 and 2 movements with the same start time are added through
        // RetrofitService, each awaited before the next is sent.
        for (String count : new String[]{"1", "1", "2"}) {
            Map<String, Object> params = new HashMap<>();
            params.put("tools_id", "6");
            params.put("start_time", "08:00:00");
            params.put("record_data", "{\"fetalMovementTimes\":\"" + count + "\",\"clickTimes\":\"" + count + "\"}");
            AtomicReference<Object> done = new AtomicReference<>();
            RetrofitService.addRecord(6, params).subscribe(done::set, done::set);
            Backend.await(() -> done.get() != null);
        }
        FetalMovementRuleActivity rules = Robolectric.buildActivity(FetalMovementRuleActivity.class,
                new Intent().putExtra("tools_id", "6").putExtra("tools_status", true)).setup().get();
        android.widget.ExpandableListView list = rules.findViewById(R.id.expandablelistview);
        MineLogin.awaitDelayed(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        // The estimate uses the unrounded average: (1 + 1 + 2) / 3 × 12 = 16, whereas rounding the
        // average to 1 first would give 12. The child at index 2 shows it, and the child at index
        // 0 hides its estimate block.
        View lastRow = list.getExpandableListAdapter().getChildView(0, 2, true, null, list);
        assertEquals("预计12小时胎动16次", ((TextView) lastRow.findViewById(R.id.tv_tools_fetalmovement_times)).getText().toString());
        assertEquals(View.GONE, list.getExpandableListAdapter().getChildView(0, 0, false, null, list)
                .findViewById(R.id.lv_tools_fetalmovement_times).getVisibility());
    }
}
