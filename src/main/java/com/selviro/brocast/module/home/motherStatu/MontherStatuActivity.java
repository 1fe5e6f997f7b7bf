/*
 * Lets the user choose a mother-status type and a date for it, then either submits them or, when
 * no login token or mobile number is stored, saves them to preferences and opens login.
 * initInjector reads the launch flag and the type, code and date saved earlier, and initViews
 * restores the date that matches the saved code. The presenter's type list arrives through
 * showUserTypes, goes through the handler, and becomes one custom tab per type. Tab clicks, button
 * clicks and date-picker results all change the shared fields typeCode, typeName and the three
 * display dates, and updateTypeView redraws the panel from them.
 */
package com.selviro.brocast.module.home.motherStatu;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerMotherStatuAdapter;
import com.selviro.brocast.api.bean.UserDateInfo;
import com.selviro.brocast.api.bean.UserTypeListInfo;
import com.selviro.brocast.component.MontherStatuComponentImpl;
import com.selviro.brocast.di.module.MotherStatuModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.utils.DateUtils;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.selviro.brocast.utils.wheelView.WheelConfig;
import com.selviro.brocast.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MontherStatuActivity extends BaseActivity<RequestPresenter> implements MotherStatuView {
    /**
     * Compared with typeCode to choose a branch in updateTypeView, showDatePicker,
     * onBirthDateSelected and the next click. A code matching neither of the first two constants
     * takes the fallback branch, which works with babyBirthDate.
     */
    private static final String TYPE_PRE_PRODUCTION_CODE = "5631477326";
    private static final String TYPE_MENSTRUATION_CODE = "1810024079";
    private static final String TYPE_OTHER_CODE = "6865511599";

    @BindView(R.id.tv_back)
    ImageButton mTvBack;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.lv_monther_statu_bg)
    RelativeLayout mLvMontherStatuBg;
    @BindView(R.id.btn_monther_statu_input_pre_production)
    Button mBtnMontherStatuInputPreProduction;
    @BindView(R.id.btn_monther_statu_calculate_pre_production)
    Button mBtnMontherStatuCalculatePreProduction;
    @BindView(R.id.pre_productionTypeUnselected)
    TextView mPreProductionTypeUnselected;
    @BindView(R.id.pre_productionTypeSelected)
    TextView mPreProductionTypeSelected;
    @BindView(R.id.tv_monther_statu_pre_production_baby_birth)
    TextView mTvMontherStatuPreProductionBabyBirth;
    @BindView(R.id.tv_monther_statu_last_time_menstruation)
    TextView mTvMontherStatuLastTimeMenstruation;
    @BindView(R.id.tv_monther_statu_calculate_pre_production)
    TextView mTvMontherStatuCalculatePreProduction;
    @BindView(R.id.tv_monther_statu_baby_birth)
    TextView mTvMontherStatuBabyBirth;
    @BindView(R.id.lv_monther_statu_pre_pregnant)
    LinearLayout mLvMontherStatuPrePregnant;
    @BindView(R.id.rv_monther_statu_Type)
    LinearLayout mRvMontherStatuType;
    @BindView(R.id.lv_monther_statu_Type)
    RelativeLayout mLvMontherStatuType;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Half the screen width in pixels, set in initViews. For a 1080-pixel-wide screen it is 540:
     * each mode button and the selection bar are 540 wide, and calculate mode moves the bar to x =
     * 540.
     */
    private int halfScreenWidth;

    /**
     * Each picker is built the first time it is needed and reused after that. Its date range is
     * therefore computed only once, from the day it was first built.
     */
    private com.bigkoo.pickerview.view.TimePickerView preProductionPicker,pregnancyPicker,menstruationPicker,defaultDatePicker;

    private WheelConfig.WheelOptions wheelOptions;
    private WheelConfig wheelConfig;
    /**
     * Dates are kept in the display format that onBirthDateSelected writes or that
     * DateUtils.toDisplayDate returns, one per type branch. The next click converts them back with
     * DateUtils.fromDisplayDate.
     */
    private String preProductionDate;
    private String menstruationDate;
    private String babyBirthDate;
    /**
     * Date value sent as "type_date" and saved to preferences. It is read from preferences in
     * initInjector and set from the matching display date when next is clicked.
     */
    private String typeDate;
    /**
     * Code of the current type. It may be empty until the type list arrives or a tab is clicked.
     * Most branches call equals on it, so they assume it is not null.
     */
    private String typeCode;
    private String typeName;
    /**
     * Set from the "isFormMime" intent extra. When it is true the back button is shown, the first
     * type is not picked automatically, and a successful submit goes back to an existing home
     * screen.
     */
    private boolean fromMine;
    /**
     * One icon per tab, in the same order as typeList. Only the icon at selectedIndex is meant to
     * be in the selected state.
     */
    private ImageView[] tabIcons;
    /**
     * Index of the selected tab icon. It starts at 0 and is updated when a tab's code matches
     * typeCode and on each tab click.
     */
    private int selectedIndex;
    @Inject
    ViewPagerMotherStatuAdapter adapter;

    private String[] typeNames = new String[]{"怀孕中", "备孕中", "我是辣妈"};
    private Integer[] typeIcons = new Integer[]{R.mipmap.ic_integration_gift_exchange, R.mipmap.ic_integration_detail, R.mipmap.ic_integration_exchange_record};
    private List<UserTypeListInfo> typeList = new ArrayList<>();
    /**
     * Message 0 carries the type list from showUserTypes. Its handling inflates a custom tab per
     * entry, tags each tab's parent view with its index for tabClickListener, and marks the tab
     * whose code equals typeCode. An empty or null list adds no tabs and leaves the tab bar as it
     * is.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    typeList = (ArrayList<UserTypeListInfo>) msg.obj;
                    if (typeList != null && typeList.size() != 0) {
                        final LayoutInflater inflater = LayoutInflater.from(MontherStatuActivity.this);
                        mTabLayout.setVisibility(View.VISIBLE);
                        tabIcons = new ImageView[typeList.size()];
                        for (int i = 0; i < typeList.size(); i++) {
                            TabLayout.Tab tab = mTabLayout.newTab();
                            View root = inflater.inflate(R.layout.tab_mother_statu_custom, null);
                            tab.setCustomView(root);
                            if (tab.getCustomView() != null) {
                                // The click listener and index tag go on the custom view's parent,
                                // the tab's own view, so a click anywhere on the tab reaches
                                // tabClickListener.
                                View tabView = (View) tab.getCustomView().getParent();
                                tabView.setTag(i);
                                tabView.setOnClickListener(tabClickListener);
                            }
                            View mLvMontherStatu = root.findViewById(R.id.lv_monther_statu);
                            TextView tv_monther_statu = (TextView) root.findViewById(R.id.tv_monther_statu);
                            tabIcons[i] = (ImageView) root.findViewById(R.id.iv_monther_statu);
                            // When typeCode is empty, no icon's selected state is set here and
                            // selectedIndex stays where it was.
                            if (!TextUtils.isEmpty(typeCode)) {
                                if (typeCode.equals(typeList.get(i).getType_code())) {
                                    tabIcons[i].setSelected(true);
                                    selectedIndex = i;
                                } else {
                                    tabIcons[i].setSelected(false);
                                }
                            }
                            tv_monther_statu.setText(typeList.get(i).getType_name());
                            ViewUtils.applyTheme(mLvMontherStatu);
                            CircleImageView ci_monther_statu = (CircleImageView) root.findViewById(R.id.ci_monther_avater);
                            ImageLoader.loadImage(MontherStatuActivity.this, typeList.get(i).getType_icon(), ci_monther_statu, ImageOptions.getOptions(2), 0);
                            mTabLayout.addTab(tab);
                        }
                        // Outside the "mine" entry, the first type in the list is used when no
                        // code was restored from preferences.
                        if (!fromMine && TextUtils.isEmpty(typeCode)) {
                            typeCode = typeList.get(0).getType_code();
                            typeName = typeList.get(0).getType_name();
                            updateTypeView();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Reads the tab index from the tag set in the handler, copies that entry's code and name into
     * the shared fields, and moves the selected icon from selectedIndex to the clicked tab. It
     * then calls updateTypeView, which also opens the date picker for the new type.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 获取位置索引
            int pos = (Integer) v.getTag();
            if (typeList != null && typeList.size() != 0) {
                typeCode = typeList.get(pos).getType_code();
                typeName = typeList.get(pos).getType_name();
                tabIcons[selectedIndex].setSelected(false);
                tabIcons[pos].setSelected(true);
                selectedIndex = pos;
                updateTypeView();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monther_statu;
    }

    @Override
    protected void initInjector() {
        // The component injects the adapter field. The remaining lines read the launch flag and
        // the saved type values that initViews later uses to restore the screen.
        MontherStatuComponentImpl.builder()
                .setDataModule(new MotherStatuModule(this))
                .build().inject(this);
        fromMine = getIntent().getBooleanExtra("isFormMime", false);
        typeDate = PrefUtils.getString("type_date");
        typeName = PrefUtils.getString("type_name");
        typeCode = PrefUtils.getString("type_code");
    }

    @Override
    protected void initViews() {
        ViewUtils.applyTheme(mLvMontherStatuBg);
        // The stored theme colour string is parsed for each view. Color.parseColor throws
        // IllegalArgumentException if the string is not a valid colour.
        mTabLayout.setBackgroundColor(Color.parseColor(PrefStore.getColor()));
        mPreProductionTypeSelected.setBackgroundColor(Color.parseColor(PrefStore.getColor()));
        mTvMontherStatuPreProductionBabyBirth.setTextColor(Color.parseColor(PrefStore.getColor()));
        mTvMontherStatuBabyBirth.setTextColor(Color.parseColor(PrefStore.getColor()));
        if (fromMine) {
            mTvBack.setVisibility(View.VISIBLE);
        } else {
            hideEmptyLayout();
            mTvBack.setVisibility(View.GONE);
        }

        // Both mode buttons get half the screen width, and the selection bar under them is given
        // the same width. The bar then covers exactly one button, and its x position alone shows
        // the active mode.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        halfScreenWidth = screenWidth / 2;
        mBtnMontherStatuInputPreProduction.setWidth(halfScreenWidth);
        mBtnMontherStatuCalculatePreProduction.setWidth(halfScreenWidth);

        ViewGroup.LayoutParams lp;
        lp = mPreProductionTypeSelected.getLayoutParams();
        lp.width = screenWidth / 2;
        mPreProductionTypeSelected.setLayoutParams(lp);

        // The screen starts in input mode. A disabled input button marks input mode as active, and
        // every later check reads isEnabled on that button to decide the mode.
        mTvMontherStatuBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
        mBtnMontherStatuInputPreProduction.setEnabled(false);
        mBtnMontherStatuCalculatePreProduction.setEnabled(true);

        // The saved date is restored only when both a date and a code were saved. It is converted
        // to the display format and stored in the field that matches the code, and any unknown
        // code goes to babyBirthDate.
        if (!TextUtils.isEmpty(typeDate) && !TextUtils.isEmpty(typeCode)) {
            if (typeCode.equals(TYPE_PRE_PRODUCTION_CODE)) {
                preProductionDate = DateUtils.toDisplayDate(typeDate);
            } else if (typeCode.equals(TYPE_MENSTRUATION_CODE)) {
                menstruationDate = DateUtils.toDisplayDate(typeDate);
            } else {
                babyBirthDate = DateUtils.toDisplayDate(typeDate);
            }
            updateTypeView();
        }
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Passes the refresh flag straight to the presenter. The type list comes back later
        // through showUserTypes.
        presenter.loadData(isRefresh);
    }

    /**
     * Opens a picker after a 150 ms delay posted on a view. Which picker opens depends on typeCode
     * and, for the due-date type, on the mode. Every picker shows only year, month and day, and
     * returns its result through onBirthDateSelected.
     */
    private void showDatePicker() {
        mTvMontherStatuPreProductionBabyBirth.postDelayed(new Runnable() {
            @Override
            public void run() {
                Calendar selectedDate = Calendar.getInstance();

                if (typeCode.equals(TYPE_PRE_PRODUCTION_CODE)) {
                    // Input mode: the pregnancyPicker range is passed to DateUtils.addDays from
                    // today, with offsets from -14 to 280. The three parts from
                    // DateUtils.parseDateParts go straight into Calendar.set as year, month and
                    // day.
                    if (!mBtnMontherStatuInputPreProduction.isEnabled()) {
                        if (pregnancyPicker == null) {
                            Calendar startDate = Calendar.getInstance();
                            String startDateStr = DateUtils.addDays(DateUtils.today(), -14);

                            startDate.set(DateUtils.parseDateParts(startDateStr)[0], DateUtils.parseDateParts(startDateStr)[1], DateUtils.parseDateParts(startDateStr)[2]);
                            //设置结束日期
                            Calendar endDate = Calendar.getInstance();
                            String endDateStr = DateUtils.addDays(DateUtils.today(), 280);
                            endDate.set(DateUtils.parseDateParts(endDateStr)[0], DateUtils.parseDateParts(endDateStr)[1], DateUtils.parseDateParts(endDateStr)[2]);

                            pregnancyPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(MontherStatuActivity.this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {//选中事件回调
                                    onBirthDateSelected(date);
                                }
                            }).setSubmitColor(getResources().getColor(R.color.common_black)).setCancelColor(getResources().getColor(R.color.common_black)).setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").build();
                            pregnancyPicker.show();
                        } else {
                            pregnancyPicker.show();
                        }
                    } else {
                        // Calculate mode: the range runs from today with offset -294 up to today's
                        // date. The chosen date is a start date, and onBirthDateSelected turns it
                        // into a due date.
                        if (preProductionPicker == null) {
                            Calendar startDate = Calendar.getInstance();
                            String startDateStr = DateUtils.addDays(DateUtils.today(), -294);
                            startDate.set(DateUtils.parseDateParts(startDateStr)[0], DateUtils.parseDateParts(startDateStr)[1], DateUtils.parseDateParts(startDateStr)[2]);
                            //设置结束日期
                            Calendar endDate = Calendar.getInstance();
                            endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

                            preProductionPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(MontherStatuActivity.this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {//选中事件回调
                                    onBirthDateSelected(date);
                                }
                            }).setSubmitColor(getResources().getColor(R.color.common_black)).setCancelColor(getResources().getColor(R.color.common_black)).setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").build();
                            preProductionPicker.show();
                        } else {
                            preProductionPicker.show();
                        }
                    }
                } else if (typeCode.equals(TYPE_MENSTRUATION_CODE)) {
                    // The menstruation picker allows dates from today with offset -90 up to
                    // today's date.
                    if (menstruationPicker == null) {
                        Calendar startDate = Calendar.getInstance();
                        String endDateStr = DateUtils.addDays(DateUtils.today(), -90);
                        startDate.set(DateUtils.parseDateParts(endDateStr)[0], DateUtils.parseDateParts(endDateStr)[1], DateUtils.parseDateParts(endDateStr)[2]);
                        //设置结束日期
                        Calendar endDate = Calendar.getInstance();
                        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

                        menstruationPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(MontherStatuActivity.this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                onBirthDateSelected(date);
                            }
                        }).setDate(selectedDate).setSubmitColor(getResources().getColor(R.color.common_black)).setCancelColor(getResources().getColor(R.color.common_black)).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").build();
                        menstruationPicker.show();
                    } else {
                        menstruationPicker.show();
                    }
                } else {
                    // The fallback picker allows dates from the first of January 2000 up to
                    // today's date. An IllegalArgumentException from show is caught and printed,
                    // so the screen stays open without a picker.
                    if (defaultDatePicker == null) {
                        Calendar startDate = Calendar.getInstance();
                        startDate.set(2000, 0, 1);
                        Calendar endDate = Calendar.getInstance();
                        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

                        defaultDatePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(MontherStatuActivity.this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                onBirthDateSelected(date);
                            }
                        }).setDate(selectedDate).setSubmitColor(getResources().getColor(R.color.common_black)).setCancelColor(getResources().getColor(R.color.common_black)).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").build();
                        try {
                            defaultDatePicker.show();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            defaultDatePicker.show();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, 150);
    }


    /**
     * Bound to the listed view ids. The switch dispatches by id, and any id that matches no case
     * does nothing.
     */
    @OnClick({2131690180, 2131690073, 2131690181, 2131689883, 2131689885, 2131689878, 2131689879})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches to input mode. The selection bar moves to x = 0, the single date line is
            // shown instead of the calculate panel, and it shows the due date if one is set or the
            // default hint if not.
            case R.id.btn_monther_statu_input_pre_production:
                //输入预产期
                mBtnMontherStatuInputPreProduction.setEnabled(false);
                mBtnMontherStatuCalculatePreProduction.setEnabled(true);
                mPreProductionTypeSelected.setX(0);
                mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_mine_pre_production);
                mLvMontherStatuPrePregnant.setVisibility(View.GONE);
                mTvMontherStatuBabyBirth.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(preProductionDate)) {
                    mTvMontherStatuBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
                } else {
                    mTvMontherStatuBabyBirth.setText(preProductionDate);
                }
                showDatePicker();
                break;
            // Switches to calculate mode. The selection bar moves to halfScreenWidth, the
            // calculate panel replaces the single date line, and its date text shows the due date
            // or the default hint.
            case R.id.btn_monther_statu_calculate_pre_production:
                //计算预产期
                mBtnMontherStatuCalculatePreProduction.setEnabled(false);
                mBtnMontherStatuInputPreProduction.setEnabled(true);
                mPreProductionTypeSelected.setX(halfScreenWidth);
                mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_help_calculate_pre_production);
                mLvMontherStatuPrePregnant.setVisibility(View.VISIBLE);
                mTvMontherStatuBabyBirth.setVisibility(View.GONE);
                if (TextUtils.isEmpty(preProductionDate)) {
                    mTvMontherStatuPreProductionBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
                } else {
                    mTvMontherStatuPreProductionBabyBirth.setText(preProductionDate);
                }
                showDatePicker();
                break;
            case R.id.tv_monther_statu_baby_birth:
                showDatePicker();
                break;
            case R.id.tv_monther_statu_pre_production_baby_birth:
                showDatePicker();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_next:
                //点击下一步 登录|首页
                if (TextUtils.isEmpty(typeCode)) {
                    if (typeList == null || typeList.size() == 0) {
                        return;
                    }
                    typeCode = typeList.get(0).getType_code();
                    typeName = typeList.get(0).getType_name();
                }
                // The base-class params are cleared before being filled, so values from an earlier
                // submit are not sent again.
                clearParams();
                // The date is taken from the field that matches the type, and only when that field
                // is set. If no branch applies, typeDate keeps whatever value it already had.
                if (typeCode.equals(TYPE_PRE_PRODUCTION_CODE) && !TextUtils.isEmpty(preProductionDate)) {
                    typeDate = DateUtils.fromDisplayDate(preProductionDate);
                } else if (typeCode.equals(TYPE_MENSTRUATION_CODE) && !TextUtils.isEmpty(menstruationDate)) {
                    typeDate = DateUtils.fromDisplayDate(menstruationDate);
                } else if (!TextUtils.isEmpty(babyBirthDate)) {
                    typeDate = DateUtils.fromDisplayDate(babyBirthDate);
                }
                // The toast shows when no date is set.
                if (TextUtils.isEmpty(typeDate)) {
                    ToastUtils.showResId(R.string.toast_common_message_empty);
                    return;
                }

                String token = PrefUtils.getString("token");
                // Concatenating with an empty string makes the mobile number a String, so it can
                // go to TextUtils.isEmpty.
                String uid = "" + PrefStore.getMobile();

                // Not logged in, outside the "mine" entry: the choice is stored under the keys
                // initInjector reads, and the user is sent to login instead of submitting.
                if (!fromMine && (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token))) {
                    PrefUtils.putString("type_date", typeDate);
                    PrefUtils.putString("type_name", typeName);
                    PrefUtils.putString("type_code", typeCode);

                    UIHelper.toLogin(this, true);
                    finish();
                    return;
                }

                // Sends the type date, code and name as request 0. The presenter then handles the
                // request.
                params.put("type_date", typeDate);
                params.put("type_code", typeCode);
                params.put("type_name", typeName);
                presenter.request(0, params);
                break;
            default:
                break;
        }
    }


    /**
     * Redraws the type panel from typeCode, the mode and the date field for that type. The next
     * button is selected and clickable only when that date is set. Every branch ends by calling
     * showDatePicker, so any call, including the restore in initViews, opens a picker.
     */
    private void updateTypeView() {
        mRvMontherStatuType.setVisibility(View.VISIBLE);
        if (typeCode.equals(TYPE_PRE_PRODUCTION_CODE)) {
            mLvMontherStatuType.setVisibility(View.VISIBLE);
            // An enabled input button means calculate mode is active. In that case the calculate
            // panel is shown with its own date text, and the single date line is hidden.
            if (mBtnMontherStatuInputPreProduction.isEnabled()) {
                mLvMontherStatuPrePregnant.setVisibility(View.VISIBLE);
                mTvMontherStatuBabyBirth.setVisibility(View.GONE);
                mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_help_calculate_pre_production);

                if (TextUtils.isEmpty(preProductionDate)) {
                    mTvMontherStatuPreProductionBabyBirth.setText(R.string.tv_monther_statu_mine_pre_production);
                    mTvNext.setSelected(false);
                    mTvNext.setClickable(false);
                } else {
                    mTvMontherStatuPreProductionBabyBirth.setText(preProductionDate);
                    mTvNext.setSelected(true);
                    mTvNext.setClickable(true);
                }
            } else {
                mLvMontherStatuPrePregnant.setVisibility(View.GONE);
                mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_mine_pre_production);
                mTvMontherStatuBabyBirth.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(preProductionDate)) {
                    mTvMontherStatuBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
                    mTvNext.setSelected(false);
                    mTvNext.setClickable(false);
                } else {
                    mTvMontherStatuBabyBirth.setText(preProductionDate);
                    mTvNext.setSelected(true);
                    mTvNext.setClickable(true);
                }
            }
            showDatePicker();
        } else if (typeCode.equals(TYPE_MENSTRUATION_CODE)) {
            if (TextUtils.isEmpty(menstruationDate)) {
                mTvMontherStatuBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
                mTvNext.setSelected(false);
                mTvNext.setClickable(false);
            } else {
                mTvMontherStatuBabyBirth.setText(menstruationDate);
                mTvNext.setSelected(true);
                mTvNext.setClickable(true);
            }
            mTvMontherStatuBabyBirth.setVisibility(View.VISIBLE);
            mLvMontherStatuType.setVisibility(View.INVISIBLE);
            mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_menstruation);
            mLvMontherStatuPrePregnant.setVisibility(View.GONE);

            showDatePicker();
        } else {
            if (TextUtils.isEmpty(babyBirthDate)) {
                mTvMontherStatuBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
                mTvNext.setSelected(false);
                mTvNext.setClickable(false);
            } else {
                mTvMontherStatuBabyBirth.setText(babyBirthDate);
                mTvNext.setSelected(true);
                mTvNext.setClickable(true);
            }
            mTvMontherStatuBabyBirth.setVisibility(View.VISIBLE);
            mLvMontherStatuType.setVisibility(View.INVISIBLE);
            mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_input_baby_birth);
            mLvMontherStatuPrePregnant.setVisibility(View.GONE);

            showDatePicker();
        }
    }

    /**
     * Stores the picked date in the field for the current type, in the display format, and then
     * enables next. The sdf pattern must match what DateUtils.fromDisplayDate reads back, because
     * the next click converts these strings with it.
     */
    private void onBirthDateSelected(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy 年 MM 月 dd 日");


        // A picker result can arrive before any type was chosen. In that case the first listed
        // type is used, and if the list is empty the result is dropped.
        if (TextUtils.isEmpty(typeCode)) {
            if (typeList == null || typeList.size() == 0) {
                return;
            }
            typeCode = typeList.get(0).getType_code();
            typeName = typeList.get(0).getType_name();
        }
        if (typeCode.equals(TYPE_PRE_PRODUCTION_CODE)) {
            // Input mode stores the picked day as the due date. In calculate mode, the picked day
            // is formatted as yyyy-MM-dd, passed to DateUtils.addDays with 279, and converted back
            // with toDisplayDate. That result goes into both date texts.
            if (!mBtnMontherStatuInputPreProduction.isEnabled()) {
                preProductionDate = sdf.format(date);
                mTvMontherStatuBabyBirth.setText(sdf.format(date));
            } else {
                SimpleDateFormat sdft = new SimpleDateFormat(
                        "yyyy-MM-dd");
                preProductionDate = DateUtils.toDisplayDate(DateUtils.addDays(sdft.format(date), 279));
                mTvMontherStatuBabyBirth.setText(preProductionDate);
                mTvMontherStatuPreProductionBabyBirth.setText(preProductionDate);
            }
        } else if (typeCode.equals(TYPE_MENSTRUATION_CODE)) {
            mTvMontherStatuBabyBirth.setText(sdf.format(date));
            menstruationDate = sdf.format(date);
        } else {
            mTvMontherStatuBabyBirth.setText(sdf.format(date));
            babyBirthDate = sdf.format(date);
        }
        mTvNext.setSelected(true);
        mTvNext.setClickable(true);
    }


    @Override
    public void showUserTypes(List<UserTypeListInfo> data) {
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    @Override
    public void showUserDate(UserDateInfo data) {
        // Saves the current choice under the same keys initInjector restores.
        PrefUtils.putString("type_date", typeDate);
        PrefUtils.putString("type_name", typeName);
        PrefUtils.putString("type_code", typeCode);

        if (!fromMine) {
            // Reached only when logged in (see the next click), so home opens with the token.
            UIHelper.toHome(this, PrefUtils.getString("token"));
            finish();
        } else {
            //修改信息
            String token = PrefUtils.getString("token");
            ActivityStack.getInstance().finishFirstOfClass(HomeActivity.class);
            UIHelper.backToHome(this, token);
            ActivityStack.getInstance().finishTop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (preProductionPicker != null) {
            if (preProductionPicker.isShowing()) {
                preProductionPicker.dismiss();
            }
            preProductionPicker = null;
        }
        if (pregnancyPicker != null) {
            if (pregnancyPicker.isShowing()) {
                pregnancyPicker.dismiss();
            }
            pregnancyPicker = null;
        }
        if (menstruationPicker != null) {
            if (menstruationPicker.isShowing()) {
                menstruationPicker.dismiss();
            }
            menstruationPicker = null;
        }
        if (defaultDatePicker != null) {
            if (defaultDatePicker.isShowing()) {
                defaultDatePicker.dismiss();
            }
            defaultDatePicker = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
