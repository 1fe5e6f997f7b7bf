/*
 * Screen that lets the user tap a period start day on a MaterialCalendarView and choose period and
 * cycle lengths from a two-column picker. On the calculate button it marks the ovulation day, the
 * period days and a ten-day fertile window on the calendar, and writes them into the description
 * text. Every event goes through eventHandler as a numbered Message: 0 stores the tapped date, 1
 * runs the calculation, 2 resizes the calendar for the month shown. The handler works on shared
 * fields (cycleStartDate, menstruationDays, cycleLength, ovulationDate, selectionType) that the
 * picker, the tap listener and requestDate write. initViews builds the option lists, the picker,
 * the base decorators and the first resize message.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.calendar.BackgroundDecorator;
import com.selviro.brocast.calendar.HighlightColorDecorator;
import com.selviro.brocast.calendar.OvulationDecorator;
import com.selviro.brocast.calendar.SelectorDecorator;
import com.selviro.brocast.calendar.TodayDecorator;
import com.selviro.brocast.component.OvulationCalculationComponentImpl;
import com.selviro.brocast.di.module.OvulationCalculationModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.utils.DateUtils;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.wheelView.DensityUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * The activity passes itself to OvulationCalculationModule in initInjector, and receives month
 * swipes through onMonthChanged.
 */
public class OvulationCalculationActivity extends BaseActivity<Presenter> implements OvulationCalculationView, OnMonthChangedListener {
    /**
     * SimpleDateFormat is not thread-safe. This shared instance is only used from handleMessage
     * and getSelectedDateText. Its fixed yyyy-MM-dd pattern is what DateUtils.normalizeDate reads,
     * whatever the device locale.
     */
    private final static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The bound fields below are filled by OvulationCalculationActivityViewBinding from these ids
     * and set back to null on unbind.
     */
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.tv_tools_ovulationCalculation_dsc)
    TextView mTvToolsOvulationCalculationDsc;
    @BindView(R.id.lv_tools_ovulationCalculation_menses)
    LinearLayout mLvToolsOvulationCalculationMenses;
    @BindView(R.id.tv_tools_ovulationCalculation_cycle)
    TextView mTvToolsOvulationCalculationCycle;
    @BindView(R.id.btn_calculation)
    Button mBtnCalculation;
    @BindView(R.id.rv_tools_ovulationCalculation_cycle)
    RelativeLayout mRvToolsOvulationCalculationCycle;
    private DisplayMetrics displayMetrics;
    /**
     * Six labels for period lengths of 3 to 8 days; index i stands for i + 3 days.
     */
    private ArrayList<String> menstruationOptions = new ArrayList<>();
    /**
     * Ten labels for cycle lengths of 26 to 35 days; index i stands for i + 26 days.
     */
    private ArrayList<String> cycleOptions = new ArrayList<>();
    private ArrayList<String> dateStrings = new ArrayList<>();
    private com.bigkoo.pickerview.view.OptionsPickerView cyclePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ovulation_calculation;
    }

    @Override
    protected void initInjector() {
        // The title comes from the launching Intent's tools_name extra and is shown by initViews.
        toolsName = getIntent().getStringExtra("tools_name");
        OvulationCalculationComponentImpl.builder()
                .setDataModule(new OvulationCalculationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        displayMetrics = getResources().getDisplayMetrics();
        ViewUtils.setupClickView(mBtnCalculation);
        ViewUtils.setupClickView(mBtnCalculation);
        mBtnCalculation.setSelected(true);
        mBtnCalculation.setClickable(true);
        // Shows the field defaults, a 5-day period and a 28-day cycle, until the picker changes
        // them.
        mTvToolsOvulationCalculationCycle.setText("月经" + menstruationDays + "天、周期" + cycleLength + "天");
        mTvTitle.setText(toolsName);
        initOptions();
        initPicker();
        // These are the base decorators; the calculation re-adds exactly these two after
        // removeDecorators, so a new base decorator has to be added in both places.
        mCalendarView.addDecorators(new SelectorDecorator(this), selectedDecorator);
        // The first resize uses selectionType 0, which tells the handler to step back from today
        // to the first day of the month.
        requestDate(0, CalendarDay.today());
        mCalendarView.setOnMonthChangedListener(this);
    }

    @Override
    protected void loadData(boolean isRefreshing) {

    }

    @OnClick({R.id.iv_back, R.id.rv_tools_ovulationCalculation_cycle, R.id.btn_calculation})
    public void onClick(View view) {
        // Back closes the screen and the cycle row opens the picker. The button queues message 1
        // rather than calculating inline.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rv_tools_ovulationCalculation_cycle:
                cyclePicker.show();
                break;
            case R.id.btn_calculation:
                Message msg = Message.obtain();
                msg.what = 1;
                eventHandler.sendMessage(msg);
                break;
            default:
                break;
        }
    }

    /**
     * android 将字符串转换成日期型
     *
     * @return 日期
     */
    public static long parseDate(String date, String dateFormat) {
        // Stays 0 when parsing fails, so callers build a Date at the epoch instead of getting an
        // exception.
        long getTime = 0l;
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Date fromdate = sdf.parse(date);
            getTime = fromdate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getTime;
    }

    private void initPicker() {
        // The select callback turns column indexes back into days, for example options1 2 and
        // options2 4 give a 5-day period and a 30-day cycle. It then refreshes the summary label;
        // options3 is ignored because only two columns are set.
        cyclePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                menstruationDays = options1 + 3;
                cycleLength = options2 + 26;
                mTvToolsOvulationCalculationCycle.setText("月经" + menstruationDays + "天、周期" + cycleLength + "天");
            }
        }).setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        // Two columns and a null third; the order of the lists fixes the index-to-days mapping
        // used above.
        cyclePicker.setNPicker(menstruationOptions, cycleOptions, null);
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                Message msg = Message.obtain();
                msg.obj = date;
                msg.what = 0;
                // getMonth() is zero-based here, so adding 1 gives 1 to 12.
                msg.arg1 = date.getMonth() + 1;
                eventHandler.sendMessage(msg);
            }
        });
    }

    private void initOptions() {
        for (int i = 0; i < 6; i++) {
            menstruationOptions.add("经期" + (3 + i) + "天");
        }

        for (int i = 0; i < 10; i++) {
            cycleOptions.add("周期" + (26 + i) + "天");
        }
    }

    //日历
    private final Handler eventHandler = new Handler() {
        // Runs each message on the thread that created the activity, in the order they were sent,
        // and dispatches on msg.what; what 3 does nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                CalendarDay calendarDay = (CalendarDay) msg.obj;
                // Every later step adds days to this yyyy-MM-dd string; it stays null until the
                // first tap, which the message-1 check relies on.
                cycleStartDate = DateUtils.formatDate(calendarDay.getDate());
                mTvToolsOvulationCalculationDsc.setText(R.string.tv_tools_ovulationCalculation_dsc_02);

            } else if (msg.what == 1) {//计算
                if (cycleStartDate == null) {
                    // No date picked yet: ask for one instead of calculating.
                    mTvToolsOvulationCalculationDsc.setText(R.string.tv_tools_ovulationCalculation_dsc_01);
                } else if (DateUtils.compareDates(DateUtils.today(), cycleStartDate) > 0) {
                    // Shown when compareDates(today, cycleStartDate) is positive; it is the same
                    // text as the zero-length case below.
                    mTvToolsOvulationCalculationDsc.setText(R.string.tv_tools_ovulationCalculation_dsc_03);
                } else if (menstruationDays == 0 && cycleLength == 0) {
                    // Both lengths are 0 only if something other than the picker sets them,
                    // because the picker's minimums are 3 and 26.
                    mTvToolsOvulationCalculationDsc.setText(R.string.tv_tools_ovulationCalculation_dsc_03);
                } else {
                    // handleMessage already runs on the UI thread, so runOnUiThread runs the block
                    // at once rather than posting it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
//                            排卵日
                            String ovulationMonthDay;
                            //易孕期
                            String fertileStartDay;
                            //易孕
                            String fertileEndDay;
                            // Any exception, from DateUtils or substring, is printed and the
                            // remaining steps are skipped, leaving the text as it was.
                            try {
                                //处理上一次周期数
                                if (!TextUtils.isEmpty(ovulationDate)) {
                                    // A previous result exists, so every decorator is dropped and
                                    // the two base ones re-added; otherwise old highlights would
                                    // remain next to the new ones.
                                    mCalendarView.removeDecorators();
                                    mCalendarView.addDecorators(new SelectorDecorator(OvulationCalculationActivity.this), selectedDecorator);
                                }

                                // Ovulation is cycleLength - 14 days after the start: a 28-day
                                // cycle gives start + 14, a 35-day cycle gives start + 21.
                                ovulationDate = DateUtils.addDays(cycleStartDate, cycleLength - 14);

                                if (!TextUtils.isEmpty(ovulationDate)) {
                                    if (dateStrings.size() != 0) {
                                        dateStrings.clear();
                                    }
                                    Collection<CalendarDay> menstruationDates = new ArrayList<>();
                                    Collection<CalendarDay> ovulationDaysList = new ArrayList<>();
                                    Collection<CalendarDay> ovulationDay = new ArrayList<>();

                                    // Each date string is parsed back into a Date to build a
                                    // CalendarDay; a parse failure gives the epoch day.
                                    ovulationDaysList.add(new CalendarDay(new Date(parseDate(ovulationDate, "yyyy-MM-dd"))));

                                    // Period days are offsets 0 to menstruationDays - 1 from the
                                    // start, for example 5 days for a 5-day period.
                                    for (int i = 0; i < menstruationDays; i++) {
                                        menstruationDates.add(new CalendarDay(new Date(parseDate(DateUtils.addDays(cycleStartDate, i), "yyyy-MM-dd"))));
                                    }
                                    // The fertile window is ten days at offsets -5 to +4 around
                                    // ovulation. For ovulation at start + 14 that is start + 9
                                    // through start + 18, the same range as ovulationStartTime and
                                    // ovulationEndTime below.
                                    for (int i = 0; i < 10; i++) {
                                        ovulationDay.add(new CalendarDay(new Date(parseDate(DateUtils.addDays(ovulationDate, i - 5), "yyyy-MM-dd"))));
                                    }

                                    String cycleStartDate1 = cycleStartDate;
                                    // The last period day, at offset menstruationDays - 1, as
                                    // drawn above.
                                    String cycleEndDate = DateUtils.addDays(cycleStartDate, menstruationDays - 1);
                                    String currentDate = DateUtils.today();
                                    String ovulationStartTime = DateUtils.addDays(ovulationDate, -5L);
                                    String ovulationEndTime = DateUtils.addDays(ovulationDate, 4L);

                                    // Picks at most one decorator for today. fertileDecorator is
                                    // used when both compareDates checks against the window bounds
                                    // pass; otherwise normalDecorator is used when the same checks
                                    // pass against the first and last period day.
                                    if (DateUtils.compareDates(ovulationStartTime, currentDate) >= 0 && DateUtils.compareDates(ovulationEndTime, currentDate) <= 0) {
                                        mCalendarView.addDecorator(fertileDecorator);
                                    } else if (DateUtils.compareDates(cycleStartDate1, currentDate) >= 0 && DateUtils.compareDates(cycleEndDate, currentDate) <= 0) {
                                        mCalendarView.addDecorator(normalDecorator);
                                    }
                                    // The ovulation day, the period days and the fertile window
                                    // each get their own decorator, and each decorator gets its
                                    // own CalendarDay list.
                                    OvulationDecorator ovulationDecorator = new OvulationDecorator(OvulationCalculationActivity.this, Color.parseColor("#f4d100"), ovulationDaysList);
                                    BackgroundDecorator backgroundDecorator = new BackgroundDecorator(OvulationCalculationActivity.this, menstruationDates);
                                    HighlightColorDecorator highlightColorDecorator = new HighlightColorDecorator(OvulationCalculationActivity.this, ovulationDay);

                                    mCalendarView.addDecorator(ovulationDecorator);
                                    mCalendarView.addDecorators(backgroundDecorator, highlightColorDecorator);

                                    // substring(5) drops the leading yyyy- of a yyyy-MM-dd string,
                                    // so the text shows MM-dd. The fertile bounds are recomputed
                                    // with the same -5 and +4 offsets.
                                    ovulationMonthDay = ovulationDate.substring(5);
                                    fertileStartDay = DateUtils.addDays(ovulationDate, -5L).substring(5);
                                    fertileEndDay = DateUtils.addDays(ovulationDate, 4L).substring(5);

                                    mTvToolsOvulationCalculationDsc.setText("排卵日 ： " + ovulationMonthDay + " , 易孕期：" + fertileStartDay + "～" + fertileEndDay);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else if (msg.what == 2) {//变换月份
                // The height depends on the weekday of the month's first day and on the month's
                // length, because both decide how many week rows the month spans.
                CalendarDay calendarDay = (CalendarDay) msg.obj;
                int month = calendarDay.getMonth() + 1;
                int day = calendarDay.getDay();
                int week;
                // Type 0 is passed today, and addDays(..., -day + 1) moves it back to day 1, for
                // example day 17 minus 16. Type 1, from onMonthChanged, formats the given date
                // directly.
                if (selectionType == 0) {
                    week = DateUtils.getWeekDay(
                            DateUtils.addDays(
                                    DateUtils.normalizeDate(dateFormat.format(calendarDay.getDate())), -day + 1));//获取本月第一天
                } else {
                    week = DateUtils.getWeekDay(DateUtils.normalizeDate(dateFormat.format(calendarDay.getDate())));
                }
                // For getWeekDay 5, only the 31-day months 1, 3, 5, 7, 8, 10 and 12 get the
                // six-row height; for 6, every month except February does; any other weekday keeps
                // the shorter height.
                if (week == 5) {
                    if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                        setCalendarHeight(true);
                    } else {
                        setCalendarHeight(false);
                    }
                } else if (week == 6) {
                    if (month == 4 || month == 6 || month == 9 || month == 11 || month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                        setCalendarHeight(true);
                    } else {
                        setCalendarHeight(false);
                    }
                } else {
                    setCalendarHeight(false);
                }

            } else if (msg.what == 3) {

            }
        }
    };

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        requestDate(1, date);
    }

    /**
     * The handler reads selectionType from this field when it handles message 2, so the value set
     * by the latest call is the one used.
     */
    private void requestDate(int selectionType, CalendarDay calendarDay) {
        this.selectionType = selectionType;
        Message msg1 = Message.obtain();
        msg1.what = 2;
        msg1.obj = calendarDay;
        eventHandler.sendMessage(msg1);
    }

    /**
     * Formats the calendar's selected day with the shared yyyy-MM-dd formatter, or returns a fixed
     * label when nothing is selected.
     */
    private String getSelectedDateText() {
        CalendarDay date = mCalendarView.getSelectedDate();
        return date == null ? "No Selection" : dateFormat.format(date.getDate());
    }

    /**
     * 0 for the initial resize from today, 1 for month swipes; only requestDate sets it.
     */
    private int selectionType;
    /**
     * The last computed ovulation day as yyyy-MM-dd; when it is non-empty, the decorators from
     * that calculation are cleared before the next one.
     */
    private String ovulationDate;
    private String cycleStartDate;
    private String toolsName;
    private int menstruationDays = 5;
    private int cycleLength = 28;
    //日历背景色
    private final TodayDecorator selectedDecorator = new TodayDecorator(Color.parseColor("#b1d74a"));
    /**
     * fertileDecorator and normalDecorator are the two choices for today after a calculation;
     * selectedDecorator is one of the base pair.
     */
    private final TodayDecorator fertileDecorator = new TodayDecorator(Color.parseColor("#d4a7cc"));
    private final TodayDecorator normalDecorator = new TodayDecorator(Color.parseColor("#ffffff"));

    /**
     * Six-row months get 400dp and others 350dp; the width is always the full screen width from
     * displayMetrics.
     */
    private void setCalendarHeight(boolean isSixRow) {
        if (isSixRow) {
            ViewGroup.LayoutParams layoutParams = mCalendarView.getLayoutParams();
            layoutParams.height = DensityUtils.dipToPx(this, 400f);
            layoutParams.width = displayMetrics.widthPixels;
            mCalendarView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mCalendarView.getLayoutParams();
            layoutParams.height = DensityUtils.dipToPx(this, 350f);
            layoutParams.width = displayMetrics.widthPixels;
            mCalendarView.setLayoutParams(layoutParams);
        }

    }
}
