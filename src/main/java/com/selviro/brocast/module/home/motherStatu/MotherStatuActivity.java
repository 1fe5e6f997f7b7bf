/*
 * Lets the user pick a mother status type from a server-supplied list, plus one date tied to that
 * type, then either submits them through the presenter or stores them in preferences and opens the
 * guide screen. The type list reaches showUserTypes and is posted to the handler, which builds one
 * custom tab per entry; a tab tap sets typeCode and typeName and calls updateTypeView.
 * updateTypeView lays out the date views for the current type and calls showDatePickerDelayed,
 * which lazily builds one of four cached pickers. Each picker's callback goes to onDateSelected,
 * which fills pregnantDate, menstruationDate or otherDate. The Next click turns the matching date
 * into typeDate, checks it, and sends or saves it; showUserDate then stores the values and
 * navigates. typeCode must be non-null whenever updateTypeView or a delayed picker runs, because
 * both call typeCode.equals on it.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerMotherStatuAdapter;
import com.selviro.brocast.api.bean.UserDateInfo;
import com.selviro.brocast.api.bean.UserTypeListInfo;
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
import com.selviro.brocast.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 类说明：    选择状态界面
 */

public class MotherStatuActivity extends BaseActivity<RequestPresenter> implements MotherStatuView {

    /**
     * Codes compared with UserTypeListInfo.getType_code() values. updateTypeView,
     * showDatePickerDelayed and onDateSelected branch on the first two codes only, and every other
     * code takes the generic "other date" path.
     */
    private static final String TYPE_CODE_PREGNANT = "5631477326";
    private static final String TYPE_CODE_MENSTRUATION = "1810024079";
    private static final String TYPE_CODE_NURSING = "6865511599";
    /**
     * One picker per date mode, created on first need in showDatePickerDelayed and reused
     * afterwards, so each picker's range stays fixed relative to the day it was built. onDestroy
     * drops all four.
     */
    private TimePickerView birthPicker;
    private TimePickerView preProductionPicker;
    private TimePickerView menstruationPicker;
    private TimePickerView defaultDatePicker;
    /**
     * Indicator under the two pregnancy mode buttons. initViews sizes it to half the screen width,
     * and onClick moves its X between 0 and buttonWidth.
     */
    @BindView(R.id.pre_productionTypeSelected)
    TextView mPreProductionTypeSelected;
    @BindView(R.id.tv_monther_statu_calculate_pre_production)
    TextView mTvMontherStatuCalculatePreProduction;
    @BindView(R.id.btn_monther_statu_input_pre_production)
    Button mBtnMontherStatuInputPreProduction;
    @BindView(R.id.tv_monther_statu_baby_birth)
    TextView mTvMontherStatuBabyBirth;
    @BindView(R.id.btn_monther_statu_calculate_pre_production)
    Button mBtnMontherStatuCalculatePreProduction;
    @BindView(R.id.tv_monther_statu_pre_production_baby_birth)
    TextView mTvMontherStatuPreProductionBabyBirth;
    @BindView(R.id.lv_monther_statu_pre_pregnant)
    LinearLayout mLvMontherStatuPrePregnant;
    @BindView(R.id.tv_monther_statu_last_time_menstruation)
    TextView mTvMontherStatuLastTimeMenstruation;
    @BindView(R.id.lv_monther_statu_Type)
    RelativeLayout mLvMontherStatuType;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.lv_monther_statu_bg)
    RelativeLayout mLvMontherStatuBg;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_back)
    ImageButton mTvBack;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.rv_monther_statu_Type)
    LinearLayout mRvMontherStatuType;
    @BindView(R.id.pre_productionTypeUnselected)
    TextView mPreProductionTypeUnselected;
    @Inject
    ViewPagerMotherStatuAdapter viewPagerAdapter;

    private com.selviro.brocast.utils.wheelView.WheelConfig wheelView;
    private com.selviro.brocast.utils.wheelView.WheelConfig.WheelOptions wheelViewListener;
    /**
     * Half the screen width in pixels, set in initViews. It is both the width of each mode button
     * and the X offset that puts the indicator under the calculate button; for example, a 1080 px
     * wide screen gives 540.
     */
    private int buttonWidth;//类型选择的
    /**
     * pregnantDate, menstruationDate and otherDate hold one display-format date per type branch,
     * so switching tabs keeps each branch's earlier pick. typeDate is the storage-format value
     * that is sent or saved, and it is first loaded from preferences.
     */
    private String pregnantDate;//怀孕日期
    private String menstruationDate;
    private String otherDate;
    private String typeDate;
    private String typeName;
    private String typeCode;
    /**
     * Set from the "isFormMime" intent extra. When true, the back button is shown, the stored type
     * is not replaced by the first list entry, and Next always submits through the presenter.
     */
    private boolean isFromMine;

    private String[] statusTitles = {
            "怀孕中",
            "备孕中",
            "我是辣妈",

    };

    private Integer[] statusIcons = {
            R.mipmap.ic_integration_gift_exchange,
            R.mipmap.ic_integration_detail,
            R.mipmap.ic_integration_exchange_record
    };

    /**
     * One icon per tab, indexed like typeList. selectedIndex names the icon currently marked
     * selected, and tabClickListener unmarks that icon before marking the new one.
     */
    private ImageView[] tabIcons;
    private int selectedIndex;

    /**
     * Starts empty and is replaced when the handler receives the list. Next and onDateSelected
     * fall back to its first entry when typeCode is empty, and return early while it is still
     * empty.
     */
    private List<UserTypeListInfo> typeList = new ArrayList<>();

    /**
     * This no-argument Handler uses the looper of the thread that constructs the activity.
     * showUserTypes posts the list here so that tab building runs on that thread, and onDestroy
     * can drop a message that is still pending.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The cast relies on showUserTypes having put a List<UserTypeListInfo> in obj.
                    // A null or empty list leaves the tab layout untouched.
                    typeList = (ArrayList<UserTypeListInfo>) msg.obj;
                    if (typeList != null && typeList.size() != 0) {

                        LayoutInflater mInflater = LayoutInflater.from(MotherStatuActivity.this);
                        mTabLayout.setVisibility(View.VISIBLE);
                        // Sized to typeList, so tabIcons[i] lines up with the tab whose tag is i.
                        tabIcons = new ImageView[typeList.size()];
                        for (int i = 0; i < typeList.size(); i++) {
                            final TabLayout.Tab tab = mTabLayout.newTab();
                            final View view = mInflater.inflate(R.layout.tab_mother_statu_custom, null);
                            tab.setCustomView(view);
                            if (tab.getCustomView() != null) {
                                // The tag and listener go on the parent of the inflated custom
                                // view, so a tap anywhere on that parent reaches tabClickListener.
                                // The tag i is read back there as the list position.
                                final View tabView = (View) tab.getCustomView().getParent();
                                tabView.setTag(i);
                                tabView.setOnClickListener(tabClickListener);
                            }
                            View statusContainer = view.findViewById(R.id.lv_monther_statu);
                            TextView text = (TextView) view.findViewById(R.id.tv_monther_statu);
                            tabIcons[i] = (ImageView) view.findViewById(R.id.iv_monther_statu);
                            // With a stored type code, only the matching entry's icon is marked
                            // and its index becomes selectedIndex. With no stored code, no icon is
                            // marked and selectedIndex stays 0.
                            if(!TextUtils.isEmpty(typeCode)){
                                if(typeCode.equals(typeList.get(i).getType_code())){
                                    tabIcons[i].setSelected(true);
                                    selectedIndex = i;
                                }else{
                                    tabIcons[i].setSelected(false);
                                }
                            }
                            text.setText(typeList.get(i).getType_name());
                            ViewUtils.adjustTopPadding(statusContainer);
                            CircleImageView head = (CircleImageView) view.findViewById(R.id.ci_monther_avater);
                            ImageLoader.display(MotherStatuActivity.this, typeList.get(i).getType_icon(), head, ImageOptions.create(2), 0);
                            mTabLayout.addTab(tab);
                        }
                        // Outside the mine flow, the first entry replaces whatever type
                        // initInjector loaded. For example, a stored menstruation code gives way
                        // to typeList.get(0)'s code and name before the layout is refreshed.
                        if(!isFromMine){
                            typeCode = typeList.get(0).getType_code();
                            typeName = typeList.get(0).getType_name();
                            updateTypeView();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_monther_statu;
    }

    @Override
    protected void initInjector() {
        // Loads the launch flag and the last stored type date, name and code; initViews, the
        // handler and the Next click all read these.
        isFromMine = getIntent().getBooleanExtra("isFormMime",false);
        typeDate = PrefUtils.getString("type_date");
        typeName = PrefUtils.getString("type_name");
        typeCode = PrefUtils.getString("type_code");
    }

    @Override
    protected void initViews() {
        ViewUtils.adjustTopPadding(mLvMontherStatuBg);
        // PrefStore.getColor() must return a string that Color.parseColor accepts, such as
        // "#RRGGBB"; otherwise parseColor throws IllegalArgumentException and view setup stops
        // here.
        mTabLayout.setBackgroundColor(Color.parseColor(PrefStore.getColor()));
        mPreProductionTypeSelected.setBackgroundColor(Color.parseColor(PrefStore.getColor()));
        mTvMontherStatuPreProductionBabyBirth.setTextColor(Color.parseColor(PrefStore.getColor()));
        mTvMontherStatuBabyBirth.setTextColor(Color.parseColor(PrefStore.getColor()));
        // Back is offered only in the mine flow. Otherwise the user can leave this screen only
        // through Next.
        if(isFromMine){
            mTvBack.setVisibility(View.VISIBLE);
        }else{
            hideEmptyLayout();
            mTvBack.setVisibility(View.GONE);
        }

        // The two mode buttons and the indicator all get half the screen width, so moving the
        // indicator to X=0 or X=buttonWidth places it exactly under one button.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels;  // 屏幕宽度（像素）
        buttonWidth = screenWidth / 2;
        mBtnMontherStatuInputPreProduction.setWidth(screenWidth / 2);
        mBtnMontherStatuCalculatePreProduction.setWidth(screenWidth / 2);
        final ViewGroup.LayoutParams layoutParams = mPreProductionTypeSelected.getLayoutParams();
        layoutParams.width = screenWidth / 2;
        mPreProductionTypeSelected.setLayoutParams(layoutParams);


        mTvMontherStatuBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
        // A disabled input button marks "input due date" as the active mode. updateTypeView,
        // showDatePickerDelayed and onDateSelected all read the mode from isEnabled(), so these two buttons
        // must stay opposite.
        mBtnMontherStatuInputPreProduction.setEnabled(false);
        mBtnMontherStatuCalculatePreProduction.setEnabled(true);
        // A stored date goes into the slot of its stored type, converted with
        // DateUtils.toDisplayDate. updateTypeView then lays out that type and opens its picker.
        // With no stored date or code, nothing is shown until the type list arrives.
        if (!TextUtils.isEmpty(typeDate)&&!TextUtils.isEmpty(typeCode)) {
            if(typeCode.equals(TYPE_CODE_PREGNANT)){
                pregnantDate = DateUtils.toDisplayDate(typeDate);
            }else if(typeCode.equals(TYPE_CODE_MENSTRUATION)){
                menstruationDate = DateUtils.toDisplayDate(typeDate);
            }else{
                otherDate = DateUtils.toDisplayDate(typeDate);
            }
            updateTypeView();
        }
    }

    @Override
    protected void loadData(boolean isPull) {
        presenter.loadData(isPull);
    }


    /**
     * Opens the picker for the current type 150 ms later, via a Runnable posted on a view. The
     * pregnant type uses one of two pickers depending on the mode buttons; the menstruation type
     * uses its own picker; all other types share the default picker. Every picker's selection goes
     * to onDateSelected.
     */
    private void showDatePickerDelayed() {
        mTvMontherStatuPreProductionBabyBirth.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Every picker opens on the current date and time. The picker only receives this
                // value when it is first built, because later calls reuse the cached picker.
                Calendar selectedData = Calendar.getInstance();
                if (typeCode.equals(TYPE_CODE_PREGNANT)) {
                    // Direct due-date entry: the allowed range runs from 14 days before today to
                    // 280 days after it.
                    if (!mBtnMontherStatuInputPreProduction.isEnabled()) {
                        //输入预产期的选择
                        if (preProductionPicker == null) {
                            //正常范围内的选择
                            Calendar startDate = Calendar.getInstance();
                            // DateUtils returns the bounds as date strings. splitDate breaks each
                            // string into three parts, which go to Calendar.set as year, month and
                            // day. With today as day 0, the range covers day -14 to day 280.
                            String startDate_ = DateUtils.addDays(DateUtils.today(), -14);
                            startDate.set(DateUtils.splitDate(startDate_)[0], DateUtils.splitDate(startDate_)[1], DateUtils.splitDate(startDate_)[2]);
                            Calendar endDate = Calendar.getInstance();
                            String endDate_ = DateUtils.addDays(DateUtils.today(), 280);
                            endDate.set(DateUtils.splitDate(endDate_)[0], DateUtils.splitDate(endDate_)[1], DateUtils.splitDate(endDate_)[2]);
                            preProductionPicker = new TimePickerBuilder(MotherStatuActivity.this, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {//选中事件回调
                                    onDateSelected(date);
                                }
                            }).b(getResources().getColor(R.color.common_black)).c(getResources().getColor(R.color.common_black))
                                    .setDate(selectedData)
                                    .setRangDate(startDate, endDate)
                                    .setType(new boolean[]{true, true, true, false, false, false})
                                    .setLabel("年", "月", "日", "时", "分", "秒")
                                    .build();
                            preProductionPicker.d();
                        } else {
                            preProductionPicker.d();
                        }
                    } else {
                        // Calculate mode picks the start of the last period, from 294 days ago up
                        // to today. onDateSelected then adds 279 days to derive the due date.
                        if (birthPicker == null) {
                            //正常范围内的选择
                            Calendar startDate = Calendar.getInstance();
                            String startDate_ = DateUtils.addDays(DateUtils.today(), -294);
                            startDate.set(DateUtils.splitDate(startDate_)[0], DateUtils.splitDate(startDate_)[1], DateUtils.splitDate(startDate_)[2]);
                            Calendar endDate = Calendar.getInstance();
                            // Re-setting today's year, month and day keeps today as the upper
                            // bound; the time of day is left as it was.
                            endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
                            birthPicker = new TimePickerBuilder(MotherStatuActivity.this, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {//选中事件回调
                                    onDateSelected(date);
                                }
                            }).b(getResources().getColor(R.color.common_black)).c(getResources().getColor(R.color.common_black))
                                    .setDate(selectedData)
                                    .setRangDate(startDate, endDate)
                                    .setType(new boolean[]{true, true, true, false, false, false})
                                    .setLabel("年", "月", "日", "时", "分", "秒")
                                    .build();
                            birthPicker.d();
                        } else {
                            birthPicker.d();
                        }
                    }

                } else if (typeCode.equals(TYPE_CODE_MENSTRUATION)) {
                    //今天开始往前推算3个月
                    if (menstruationPicker == null) {
                        //正常范围内的选择
                        Calendar startDate = Calendar.getInstance();
                        // The range is the past 90 days, from today minus 90 up to today.
                        String startDate_ = DateUtils.addDays(DateUtils.today(), -90);
                        startDate.set(DateUtils.splitDate(startDate_)[0], DateUtils.splitDate(startDate_)[1], DateUtils.splitDate(startDate_)[2]);
                        Calendar endDate = Calendar.getInstance();
                        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
                        menstruationPicker = new TimePickerBuilder(MotherStatuActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                onDateSelected(date);
                            }
                        }).setDate(selectedData).b(getResources().getColor(R.color.common_black)).c(getResources().getColor(R.color.common_black))
                                .setRangDate(startDate, endDate)
                                .setType(new boolean[]{true, true, true, false, false, false})
                                .setLabel("年", "月", "日", "时", "分", "秒")
                                .build();
                        menstruationPicker.d();
                    } else {
                        menstruationPicker.d();
                    }
                } else {
                    //非以上3种类型的选择
                    if(defaultDatePicker == null){
                        //正常范围内的选择
                        Calendar startDate = Calendar.getInstance();
                        // Calendar months are zero-based, so month 0 here is January. The range
                        // runs from the start of 2000 up to today.
                        startDate.set(2000, 0, 1);
                        Calendar endDate = Calendar.getInstance();
                        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
                        defaultDatePicker = new TimePickerBuilder(MotherStatuActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                onDateSelected(date);
                            }
                        }).setDate(selectedData).b(getResources().getColor(R.color.common_black)).c(getResources().getColor(R.color.common_black))
                                .setRangDate(startDate, endDate)
                                .setType(new boolean[]{true, true, true, false, false, false})
                                .setLabel("年", "月", "日", "时", "分", "秒")
                                .build();
                        // An IllegalArgumentException from d() is caught and printed for this
                        // picker only; the three other pickers call d() without a guard.
                        try{
                            defaultDatePicker.d();
                        }catch (IllegalArgumentException e){
                            e.printStackTrace();
                        }

                    }else {
                        try{
                            defaultDatePicker.d();
                        }catch (IllegalArgumentException e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, 150);
    }

    @Override
    public void onDestroy() {
        // Each cached picker is checked with e(), passed to f() when e() returns true, and then
        // dropped. Pending handler messages are removed so that a late type list is not turned
        // into tabs after the activity is destroyed.
        super.onDestroy();
        if (birthPicker != null) {
            if (birthPicker.e()) {
                birthPicker.f();
            }
            birthPicker = null;
        }
        if (preProductionPicker != null) {
            if (preProductionPicker.e()) {
                preProductionPicker.f();
            }
            preProductionPicker = null;
        }
        if (menstruationPicker != null) {
            if (menstruationPicker.e()) {
                menstruationPicker.f();
            }
            menstruationPicker = null;
        }
        if (defaultDatePicker != null) {
            if (defaultDatePicker.e()) {
                defaultDatePicker.f();
            }
            defaultDatePicker = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({2131690180, 2131690073, 2131690181, 2131689883, 2131689885, 2131689878, 2131689879})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. An id that matches no case does nothing.
        switch (view.getId()) {
            // Direct-entry mode: the indicator returns to X=0, and the due-date text shows the
            // chosen date or the default hint. The picker opened next is the due-date picker
            // covering 14 days back to 280 days ahead.
            case R.id.btn_monther_statu_input_pre_production:
                mBtnMontherStatuInputPreProduction.setEnabled(false);
                mBtnMontherStatuCalculatePreProduction.setEnabled(true);
                mPreProductionTypeSelected.setX(0);
                mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_mine_pre_production);
                mLvMontherStatuPrePregnant.setVisibility(View.GONE);
                mTvMontherStatuBabyBirth.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(pregnantDate)) {
                    mTvMontherStatuBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
                } else {
                    mTvMontherStatuBabyBirth.setText(pregnantDate);
                }
                showDatePickerDelayed();
                break;
            // Calculate mode: the indicator moves to buttonWidth, the other date row replaces the
            // plain date text, and the picker opened next is the 294-day picker whose result gets
            // 279 days added.
            case R.id.btn_monther_statu_calculate_pre_production:
                mBtnMontherStatuCalculatePreProduction.setEnabled(false);
                mBtnMontherStatuInputPreProduction.setEnabled(true);
                mPreProductionTypeSelected.setX(buttonWidth);
                mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_help_calculate_pre_production);
                mLvMontherStatuPrePregnant.setVisibility(View.VISIBLE);
                mTvMontherStatuBabyBirth.setVisibility(View.GONE);
                if (TextUtils.isEmpty(pregnantDate)) {
                    mTvMontherStatuPreProductionBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
                } else {
                    mTvMontherStatuPreProductionBabyBirth.setText(pregnantDate);
                }
                showDatePickerDelayed();
                break;
            // Tapping either date text reopens the picker for the current mode without changing
            // that mode.
            case R.id.tv_monther_statu_baby_birth:
                showDatePickerDelayed();
                break;
            case R.id.tv_monther_statu_pre_production_baby_birth:
                showDatePickerDelayed();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_next:
                // With no type chosen, Next falls back to the first listed type. If the list has
                // not arrived yet, Next does nothing.
                if (TextUtils.isEmpty(typeCode)) {
                    if (typeList == null || typeList.size() == 0) {
                        return;
                    } else {
                        typeCode = typeList.get(0).getType_code();
                        typeName = typeList.get(0).getType_name();
                    }
                }
                showLoading();

                // typeDate is converted to storage format from the current type's slot. If that
                // slot is empty, the else branch takes otherDate when it is set. If otherDate is
                // also empty, typeDate keeps its earlier value, such as the one read from
                // preferences.
                if (typeCode.equals(TYPE_CODE_PREGNANT) && !TextUtils.isEmpty(pregnantDate)) {
                    typeDate = DateUtils.toStorageDate(pregnantDate);
                } else if (typeCode.equals(TYPE_CODE_MENSTRUATION) && !TextUtils.isEmpty(menstruationDate)) {
                    typeDate = DateUtils.toStorageDate(menstruationDate);
                } else {
                    if (!TextUtils.isEmpty(otherDate)) {
                        typeDate = DateUtils.toStorageDate(otherDate);
                    }
                }

                // Date, code and name must all be non-empty. Otherwise a toast is shown and
                // nothing is sent or saved.
                if (TextUtils.isEmpty(typeDate) || TextUtils.isEmpty(typeCode) || TextUtils.isEmpty(typeName)) {
                    ToastUtils.showResId(R.string.toast_common_message_empty);
                    return;
                }
                String token = PrefUtils.getString("token");
                String mobile = PrefStore.getMobile() + "";
                // The mine flow, or a session with a non-empty mobile string and token, submits
                // through presenter request 0. Any other case stores the values locally, opens the
                // guide and finishes this screen.
                if (isFromMine||(!TextUtils.isEmpty(mobile)&&!TextUtils.isEmpty(token))){
                    // The inherited params map carries the values under the same keys that
                    // preferences use.
                    params.put("type_date",typeDate);
                    params.put("type_code",typeCode);
                    params.put("type_name",typeName);
                    ((RequestPresenter)presenter).request(0,params);
                }else{
                    PrefUtils.putString("type_date", typeDate);
                    PrefUtils.putString("type_name", typeName);
                    PrefUtils.putString("type_code", typeCode);
                    UIHelper.showGuide(this, true);
                    finish();
                }
                break;
        }
    }

    /**
     * Shows the type row and lays out the date views for typeCode. Next is made selected and
     * clickable only when that type's date slot is filled, then the picker opens. typeCode must be
     * non-null because equals is called on it.
     */
    private void updateTypeView() {
        mRvMontherStatuType.setVisibility(View.VISIBLE);
        if (typeCode.equals(TYPE_CODE_PREGNANT)) {
            mLvMontherStatuType.setVisibility(View.VISIBLE);
            // With the input button enabled (calculate mode), the pre-pregnant row shows the due
            // date and the plain date text is hidden; direct-entry mode does the reverse. For
            // example, an empty pregnantDate shows the hint and leaves Next unclickable.
            if (mBtnMontherStatuInputPreProduction.isEnabled()) {
                mLvMontherStatuPrePregnant.setVisibility(View.VISIBLE);
                mTvMontherStatuBabyBirth.setVisibility(View.GONE);
                mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_help_calculate_pre_production);
                if (TextUtils.isEmpty(pregnantDate)) {
                    mTvMontherStatuPreProductionBabyBirth.setText(R.string.tv_monther_statu_mine_pre_production);
                    mTvNext.setSelected(false);
                    mTvNext.setClickable(false);
                } else {
                    mTvMontherStatuPreProductionBabyBirth.setText(pregnantDate);
                    mTvNext.setSelected(true);
                    mTvNext.setClickable(true);
                }

            } else {
                mLvMontherStatuPrePregnant.setVisibility(View.GONE);
                mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_mine_pre_production);
                mTvMontherStatuBabyBirth.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(pregnantDate)) {
                    mTvMontherStatuBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
                    mTvNext.setSelected(false);
                    mTvNext.setClickable(false);
                } else {
                    mTvMontherStatuBabyBirth.setText(pregnantDate);
                    mTvNext.setSelected(true);
                    mTvNext.setClickable(true);
                }

            }
            // The picker opens on every layout refresh, so a tab tap or a restored pregnant type
            // brings up its date choice right away.
            showDatePickerDelayed();
        } else if (typeCode.equals(TYPE_CODE_MENSTRUATION)) {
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
            // INVISIBLE rather than GONE hides the mode button row but keeps its space in the
            // layout; only the pregnant type uses those buttons.
            mLvMontherStatuType.setVisibility(View.INVISIBLE);
            mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_menstruation);
            mLvMontherStatuPrePregnant.setVisibility(View.GONE);
            showDatePickerDelayed();
        } else {
            // Every type other than the two named codes shares otherDate, so picking a date under
            // one such tab also fills it for the others.
            if (TextUtils.isEmpty(otherDate)) {
                mTvMontherStatuBabyBirth.setText(R.string.tv_monther_statu_help_calculate_default);
                mTvNext.setSelected(false);
                mTvNext.setClickable(false);
            } else {
                mTvMontherStatuBabyBirth.setText(otherDate);
                mTvNext.setSelected(true);
                mTvNext.setClickable(true);
            }

            mTvMontherStatuBabyBirth.setVisibility(View.VISIBLE);
            mLvMontherStatuType.setVisibility(View.INVISIBLE);
            mTvMontherStatuCalculatePreProduction.setText(R.string.tv_monther_statu_input_baby_birth);
            mLvMontherStatuPrePregnant.setVisibility(View.GONE);
            showDatePickerDelayed();
        }
    }

    /**
     * Stores the picked date in the current type's slot and text view, then enables Next. It
     * repeats Next's first-entry fallback for the case where typeCode is still empty when the
     * picker fires.
     */
    private void onDateSelected(Date date) {
        // Display format for the picked date; the Next click later passes these strings through
        // DateUtils.toStorageDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy 年 MM 月 dd 日");
        if (TextUtils.isEmpty(typeCode)) {
            if (typeList == null || typeList.size() == 0) {
                return;
            } else {
                typeCode = typeList.get(0).getType_code();
                typeName = typeList.get(0).getType_name();
            }
        }
        if (typeCode.equals(TYPE_CODE_PREGNANT)) {
            if (!mBtnMontherStatuInputPreProduction.isEnabled()) {
                pregnantDate = format.format(date);
                mTvMontherStatuBabyBirth.setText(format.format(date));
            } else {
                // The picked date is the last period start. It is formatted as yyyy-MM-dd, moved
                // 279 days ahead with DateUtils.addDays, and converted for display; for example, a
                // date 10 days ago gives a due date 269 days from today. Both date texts show the
                // result.
                SimpleDateFormat simplefromat = new SimpleDateFormat("yyyy-MM-dd");
                pregnantDate = DateUtils.toDisplayDate(DateUtils.addDays(simplefromat.format(date), 279));
                mTvMontherStatuBabyBirth.setText(pregnantDate);
                mTvMontherStatuPreProductionBabyBirth.setText(pregnantDate);
            }
        } else if (typeCode.equals(TYPE_CODE_MENSTRUATION)) {
            mTvMontherStatuBabyBirth.setText(format.format(date));
            menstruationDate = format.format(date);
        } else {
            mTvMontherStatuBabyBirth.setText(format.format(date));
            otherDate = format.format(date);
        }
        // Any selection makes Next usable, without waiting for another updateTypeView call.
        mTvNext.setSelected(true);
        mTvNext.setClickable(true);
    }

    /**
     * Reads the tab position from the tag set in the handler and moves the selected icon from
     * selectedIndex to that position. It then takes that entry's code and name and refreshes the
     * layout, which also opens that type's picker.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int)v.getTag();
            if(typeList == null || typeList.size() ==0){
                return;
            }
            typeCode = typeList.get(position).getType_code();
            typeName = typeList.get(position).getType_name();
            tabIcons[selectedIndex].setSelected(false);
            tabIcons[position].setSelected(true);
            selectedIndex = position;
            updateTypeView();
        }
    };

    @Override
    public void showUserTypes(List<UserTypeListInfo> list) {
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = list;
        handler.sendMessage(msg);
    }

    @Override
    public void showUserDate(UserDateInfo userDateInfo) {
        PrefUtils.putString("type_date", typeDate);
        PrefUtils.putString("type_name", typeName);
        PrefUtils.putString("type_code", typeCode);
        if(!isFromMine){
            UIHelper.showGuide(this, true);
            finish();
        }else{
            String token = PrefUtils.getString("token");
            ActivityStack.getInstance().finishFirstOfClass(HomeActivity.class);
            UIHelper.showHome(this, token);
            ActivityStack.getInstance().finishTop();
        }
    }
}
