/*
 * Personal main screen fragment. It renders the logged-in user's profile, points, sign-in state,
 * version label and unread-message count from values cached in PrefStore and PrefUtils, and routes
 * taps on its rows to other screens. initInjector builds the Dagger component that supplies
 * presenter and registers the upgrade manager. loadData asks the presenter for login info only for
 * a non-anonymous session with nothing cached; otherwise it renders from the cache. The
 * MineMainView callbacks are showLoginInfo, which saves then renders, and refreshDelayed, which
 * after 100 ms makes the handler reinitialize PrefStore and open login.
 */
package com.selviro.brocast.module.mine.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.component.MineMainFragmentComponentImpl;
import com.selviro.brocast.di.module.MineMainModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.upgrade.upgrade.AppUpgradeManager;
import com.selviro.brocast.upgrade.upgrade.UpgradeController;
import com.selviro.brocast.utils.AppInfoUtils;
import com.selviro.brocast.utils.ColorSpanBuilder;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.view.dialog.DialogBuilderHolder;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人主界面
 */
public class MineMainFragment extends BaseFragment<RequestPresenter> implements MineMainView {

    /**
     * ButterKnife fills these fields by ID, so every ID listed must exist in the layout returned
     * by getLayoutId.
     */
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.iv_btn_back1)
    ImageView mIvBtnBack1;
    @BindView(R.id.iv_report)
    TextView mIvReport;
    @BindView(R.id.iv_mine_avater)
    CircleImageView mIvMineAvater;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.iv_mine_sex)
    ImageView mIvMineSex;
    @BindView(R.id.tv_mine_business)
    TextView mTvMineBusiness;
    @BindView(R.id.tv_mine_attention)
    TextView mTvMineAttention;
    @BindView(R.id.tv_mine_address)
    TextView mTvMineAddress;
    @BindView(R.id.tv_mine_supply)
    TextView mTvMineSupply;
    @BindView(R.id.iv_mine_bg)
    FrameLayout mIvMineBg;
    @BindView(R.id.rv_mine_friends_attention)
    RelativeLayout mRvMineFriendsAttention;
    @BindView(R.id.tv_mine_circles)
    TextView mTvMineCircles;
    @BindView(R.id.rv_mine_circles)
    RelativeLayout mRvMineCircles;
    @BindView(R.id.rv_mine_viewpoint)
    RelativeLayout mRvMineViewpoint;
    @BindView(R.id.rv_mine_video)
    RelativeLayout mRvMineVideo;
    @BindView(R.id.rv_mine_activity)
    RelativeLayout mRvMineActivity;
    @BindView(R.id.rv_mine_collect)
    RelativeLayout mRvMineCollect;
    @BindView(R.id.rv_mine_tools)
    RelativeLayout mRvMineTools;
    @BindView(R.id.rv_mine_message)
    RelativeLayout mRvMineMessage;
    @BindView(R.id.tv_mine_message_num)
    TextView mTvMineMessageNum;
    @BindView(R.id.rv_mine_about)
    RelativeLayout mRvMineAbout;
    @BindView(R.id.tv_mine_message)
    TextView mTvMineMessage;
    @BindView(R.id.tv_mine_email)
    TextView mTvMineEmail;
    @BindView(R.id.rv_mine_email)
    RelativeLayout mRvMineEmail;
    @BindView(R.id.tv_mine_integration)
    TextView mTvMineIntegration;
    @BindView(R.id.tv_mine_integration_arrow)
    TextView mTvMineIntegrationArrow;
    @BindView(R.id.rv_mine_integration)
    RelativeLayout mRvMineIntegration;
    @BindView(R.id.tv_mine_signin)
    TextView mTvMineSignin;
    @BindView(R.id.rv_mine_signin)
    RelativeLayout mRvMineSignin;
    @BindView(R.id.tv_mine_month_statu)
    TextView mTvMineMonthStatu;
    @BindView(R.id.rv_mine_month_statu)
    RelativeLayout mRvMineMonthStatu;
    @BindView(R.id.rv_mine_top)
    RelativeLayout mRvMineTop;
    @BindView(R.id.rv_mine_gift_exchange)
    RelativeLayout mRvMineGiftExchange;
    @BindView(R.id.tv_mine_introduce)
    TextView mTvMineIntroduce;
    @BindView(R.id.rv_mine_introduce)
    LinearLayout mRvMineIntroduce;
    @BindView(R.id.tv_mine_system_update)
    TextView mTvMineSystemUpdate;
    @BindView(R.id.rv_mine_system_update)
    RelativeLayout mRvMineSystemUpdate;
    @BindView(R.id.rv_mine_logout)
    RelativeLayout mRvMineLogout;
    @BindView(R.id.rv_mine_leave_hospital_guide)
    RelativeLayout mRvMineLeaveHospitalGuide;
    @BindView(R.id.rv_mine_personal_homepage)
    RelativeLayout mRvMinePersonalHomepage;
    @BindView(R.id.tv_mine_viewpoint)
    TextView mTvMineViewpoint;
    @BindView(R.id.tv_mine_video)
    TextView mTvMineVideo;
    @BindView(R.id.rv_mine_sex)
    RelativeLayout mRvMineSex;

    /**
     * Profile fields are copied from the cached LoginInfo in bindProfile and reused by the
     * click handlers, so they stay null until a login has been rendered.
     */
    private String userId,nickname,avatar,avatarUrl,sex,city,province,intro,userGroup,business;
    /**
     * Reused across logout confirmations; each confirm overwrites the user_id entry before passing
     * the map to presenter.request.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * Message codes for handler. Being final fields with constant initializers, they are
     * compile-time constants and can serve as switch case labels.
     */
    private final int refreshWhat =  0;
    private final int signinWhat =  1;

    /**
     * Set in initInjector from AppUpgradeManager.getInstance() and registered with the host
     * activity; onDestroy unregisters it, and the system update row uses it.
     */
    UpgradeController upgradeManager;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment, so handleMessage and its view updates run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refreshWhat:
                    PrefStore.init();
                    UIHelper.toLogin(MineMainFragment.this,true);
                    break;
                case signinWhat:
                    // Same text and color that bindProfile applies when today's sign-in flag is 1;
                    // here it is applied after the hospital guide reports a sign-in.
                    mTvMineSignin.setText(R.string.tv_mine_offersignin);
                    mTvMineSignin.setTextColor(getResources().getColor(R.color.common_green));
                    break;
            }
        }
    };

    @Override
    public void showLoginInfo(LoginInfo info) {
        // A null info is ignored, so nothing is saved and the screen is not redrawn.
        if (info != null) {
            // Saving comes first because bindProfile reads the profile back from PrefStore,
            // not from the argument.
            PrefStore.saveLoginInfo(info);
            bindProfile();
        }
    }

    @Override
    public void refreshDelayed() {
        // After 100 ms the runnable only sends message code 0 (refreshWhat), so the PrefStore
        // reset and the login navigation happen in handleMessage.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);
            }
        }, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }


    @Override
    protected void initInjector() {
        // Injection must run before anything uses presenter, such as loadData or
        // onActivityResult.
        MineMainFragmentComponentImpl.builder().setParentComponent(getAppComponent()).setDataModule(new MineMainModule(this)).build().inject(this);
        // The shared upgrade manager is registered against the current host activity here and
        // released in onDestroy.
        upgradeManager = AppUpgradeManager.getInstance();
        upgradeManager.register(getActivity());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-renders from cached data on every resume, so the screen shows whatever PrefStore
        // holds at that moment.
        bindProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // upgradeManager is only assigned in initInjector, so it can be null if that never ran.
        if (upgradeManager != null) {
            upgradeManager.unregister();
        }
    }

    @Override
    protected void initViews() {
        // Sets the logged-out defaults; bindProfile later replaces the attention label with
        // tv_mine_userinfo_modification for a logged-in user.
        hideEmptyLayout();
        mIvBtnBack1.setVisibility(View.GONE);
        mIvReport.setVisibility(View.GONE);

        mTvMineAttention.setText(getResources().getText(R.string.tv_login_now));
        // getText returns a CharSequence, and adding a String makes a plain String, so any styling
        // in the resource text is lost; a null hospital name would appear as the text null.
        mTvMineSupply.setText(getResources().getText(R.string.tv_mine_supply) + PrefStore.getHospitalName());
        ViewUtils.applyTheme(mIvMineBg);

        String shareCirclesName = PrefUtils.getString("shareCirclesName");
       String shareArticle = PrefUtils.getString("shareArticle");
        String shareVideo = PrefUtils.getString("shareVideo");

        // Each of the three labels is the tv_mine_circles resource text followed by its own stored
        // share value; the same styling loss and null rule as above apply.
        mTvMineCircles.setText(context.getResources().getText(R.string.tv_mine_circles) + shareCirclesName);
        mTvMineViewpoint.setText(context.getResources().getText(R.string.tv_mine_circles) + shareArticle);
        mTvMineVideo.setText(context.getResources().getText(R.string.tv_mine_circles) + shareVideo);

    }


    @Override
    public void loadData(boolean isRefresh) {
        // Only a session whose anonymous flag is "0" loads anything; for any other value, the
        // defaults from initViews stay.
        if (PrefStore.getIsAnonymous().equals("0")) {
            if (PrefStore.getLoginInfo() == null) {
                // With no cached login, the presenter is asked to load it and nothing is rendered
                // here in that case.
                presenter.loadData(isRefresh);
            } else {
                bindProfile();
            }
        }
    }

    /**
     * loadData 成功之后再刷新页面
     */
    protected void bindProfile() {
        // Reads the profile from PrefStore rather than from a parameter, so onResume, loadData and
        // showLoginInfo can all call it. The profile section is filled only for a non-anonymous
        // session.
        if (PrefStore.getIsAnonymous().equals("0")) {
            LoginInfo info = PrefStore.getLoginInfo();
            if (info == null) {
                // Returning here also skips refreshVersionInfo and refreshMessageCount at the end,
                // whereas an anonymous session still reaches them.
                return;
            }
            userId = info.getUser_id();
            nickname = info.getNickname();
            avatar = info.getAvatar();
            avatarUrl = info.getAvatar_url();
            sex = info.getUsersex();
            city = info.getCity();
            province = info.getProvince();
            intro = info.getIntro();
            userGroup = info.getUser_group();
            business = info.getBusiness();

            ImageLoader.loadImage(context, avatarUrl, mIvMineAvater, ImageOptions.getOptions(0));

            mTvMineName.setText(!TextUtils.isEmpty(nickname)?nickname:"");
            // The sex icon is shown only for a non-empty sex. While getIsFinish() is "0" a generic
            // icon is used; otherwise "1" selects the woman icon and any other value the man icon.
            // Nothing in this class hides the icon again.
            if (!TextUtils.isEmpty(sex)) {
                mIvMineSex.setVisibility(View.VISIBLE);
                if (PrefStore.getIsFinish().equals("0")) {
                    mIvMineSex.setImageResource(R.mipmap.ic_sex_userinfo);
                } else {
                    if (sex.equals("1")) {
                        mIvMineSex.setImageResource(R.mipmap.ic_sex_woman);
                    } else {
                        mIvMineSex.setImageResource(R.mipmap.ic_sex_man);
                    }
                }
            }

            // The circles row follows whether a share circle name is stored; an empty or missing
            // name hides it.
            if (!TextUtils.isEmpty(PrefUtils.getString("shareCirclesName"))){
                mRvMineCircles.setVisibility(View.VISIBLE);
            }else {
                mRvMineCircles.setVisibility(View.GONE);
            }

            // An empty business falls back to a welcome text that ends with the stored app name.
            mTvMineBusiness.setText(!TextUtils.isEmpty(business)?business:"欢迎使用"+PrefStore.getAppName());
            mTvMineAttention.setText(getResources().getText(R.string.tv_mine_userinfo_modification));
            // Example: with a money count of 120, the label is 120 followed by the
            // tv_mine_integration_no text, and ColorSpanBuilder is given 120 as the part to color
            // common_red.
            String integrationText = PrefStore.getMoneyCount() + getString(R.string.tv_mine_integration_no);
            ColorSpanBuilder colorSpan = new ColorSpanBuilder(getActivity(), integrationText,
                    PrefStore.getMoneyCount(), R.color.common_red).build();
            mTvMineIntegration.setText(colorSpan.getSpannable());
            mRvMineLogout.setVisibility(View.VISIBLE);
            // The month status row appears only when usertype_checkkey is exactly "1", and it is
            // labelled with the stored type_name.
            String usertypeCheckKey = PrefUtils.getString("usertype_checkkey");
            if (!TextUtils.isEmpty(usertypeCheckKey) && usertypeCheckKey.equals("1")) {
                mRvMineMonthStatu.setVisibility(View.VISIBLE);
                mTvMineMonthStatu.setText(PrefUtils.getString("type_name"));
            } else {
                mRvMineMonthStatu.setVisibility(View.GONE);
            }

            // Set only for a non-empty city, so an empty city leaves the previous text. With
            // province A and city B the label reads A.B, and a null province shows as null.
            if(!TextUtils.isEmpty(city)){
                mTvMineAddress.setText(province+"."+city);
            }

            // For a logged-in profile these three rows are hidden here, although their IDs stay in
            // the click handler.
            mRvMinePersonalHomepage.setVisibility(View.GONE);
            mRvMineViewpoint.setVisibility(View.GONE);
            mRvMineVideo.setVisibility(View.GONE);

            //是否显示离院指南
            if (PrefStore.getDirectingProjectKey() == 1) {
                mRvMineLeaveHospitalGuide.setVisibility(View.VISIBLE);
            } else {
                mRvMineLeaveHospitalGuide.setVisibility(View.GONE);
            }
            //是否显示签到按钮
            if (PrefStore.getDirectingSigninKey() == 1) {
                mRvMineSignin.setVisibility(View.VISIBLE);
                // A value of 1 means already signed in today; any other value shows the unsigned
                // text.
                if (1 == info.getToday_is_signin()) {
                    mTvMineSignin.setText(R.string.tv_mine_offersignin);
                    mTvMineSignin.setTextColor(getResources().getColor(R.color.common_green));
                } else {
                    mTvMineSignin.setText(R.string.tv_mine_unsignin);
                }

            } else {
                mRvMineSignin.setVisibility(View.GONE);
            }
            //是否显示工具平台设置
            if (PrefStore.getToolsKey().equals("1")){
                mRvMineTools.setVisibility(View.VISIBLE);
            } else {
                mRvMineTools.setVisibility(View.GONE);
            }



        }
        //如果有新版本则更新系统更新信息
        refreshVersionInfo();
        //刷新消息
        refreshMessageCount();
    }

    public void refreshVersionInfo() {
        // The flag defaults to false when nothing is stored.
        boolean isnewversion = PrefUtils.getBoolean("isnewversion", false);
        // The label is the current-version prefix plus the app's version name. When a newer
        // version is flagged, the new-version suffix is appended and only that suffix is colored
        // common_red.
        String newversionText = getString(R.string.tv_mine_current_version_name) +
                AppInfoUtils.getVersionName(getActivity());
        if (isnewversion) {
            newversionText = newversionText + getString(R.string.tv_mine_current_version_new);
            ColorSpanBuilder colorSpan = new ColorSpanBuilder(getActivity(), newversionText,
                    getString(R.string.tv_mine_current_version_new), R.color.common_red).build();
            mTvMineSystemUpdate.setText(colorSpan.getSpannable());
        } else {
            mTvMineSystemUpdate.setText(newversionText);
        }
    }


    //    刷新消息
    public void refreshMessageCount() {
        // A missing or empty count leaves the badge text unchanged.
        String messagecount = PrefUtils.getString("MessageUnReadCount");
        if (!TextUtils.isEmpty(messagecount)) {
            // Integer.valueOf throws NumberFormatException unless the stored count is a decimal
            // integer; for example, "3" is passed as the integer 3 into the tv_common_d format.
            String format = String.format(getResources().getString(R.string.tv_common_d), Integer.valueOf(messagecount));
            mTvMineMessageNum.setText(format);
        }

    }

    /**
     * Most rows do their action only when UIHelper.checkLogin(this) returns true. Message center,
     * about, logout and system update run without that check.
     */
    @OnClick({R.id.rv_mine_personal_homepage, R.id.iv_mine_avater, R.id.tv_mine_attention,
            R.id.rv_mine_friends_attention, R.id.rv_mine_signin,R.id.rv_mine_month_statu,
            R.id.rv_mine_circles, R.id.rv_mine_viewpoint, R.id.rv_mine_video,
            R.id.rv_mine_activity, R.id.rv_mine_collect, R.id.rv_mine_leave_hospital_guide,
            R.id.rv_mine_tools, R.id.rv_mine_integration, R.id.rv_mine_gift_exchange,
            R.id.rv_mine_message, R.id.rv_mine_email, R.id.rv_mine_about, R.id.rv_mine_logout,
            R.id.rv_mine_system_update})
    public void onClick(View view) {
        switch (view.getId()) {
//        个人主页
            case R.id.rv_mine_personal_homepage:
                // Personal homepage, articles, videos and circles all open MineIntroduction with
                // the profile fields cached by bindProfile; these fields are null if no profile
                // has been rendered. Only the boolean and int arguments differ: circles passes
                // true, and video passes 1.
                if (UIHelper.checkLogin(this)) {
                UIHelper.toMineIntroduction(getActivity(),false,0,userId,avatarUrl,nickname,sex,city,intro);
                }
                break;
//            月子状态
            case R.id.rv_mine_month_statu:
                if (UIHelper.checkLogin(this)){
                    UIHelper.toMotherStatus(getActivity(),true);
                }
                break;
//            签到
            case R.id.rv_mine_signin:
                if (UIHelper.checkLogin(this)) {
                    // Sign-in opens the hospital guide with 1, while the leave-hospital guide row
                    // uses 0; a sign-in result comes back through onActivityResult.
                    UIHelper.toHospitalGuide(this, 1);
                }
                break;
//            锚点圈子
            case R.id.rv_mine_circles:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toMineIntroduction(getActivity(),true,0,userId,avatarUrl,nickname,sex,city,intro);
                }
                break;
//            文章
            case R.id.rv_mine_viewpoint:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toMineIntroduction(getActivity(),false,0,userId,avatarUrl,nickname,sex,city,intro);
                }
                break;
//            视频
            case R.id.rv_mine_video:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toMineIntroduction(getActivity(),false,1,userId,avatarUrl,nickname,sex,city,intro);
                }
                break;
//            活动
            case R.id.rv_mine_activity:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toActivity(this);
                }
                break;
//            收藏
            case R.id.rv_mine_collect:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toCollect(this);
                }
                break;
//            离院指南
            case R.id.rv_mine_leave_hospital_guide:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toHospitalGuide(this, 0);
                }
                break;
//            工具
            case R.id.rv_mine_tools:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toToolsDetail(this);
                }
                break;
//            好友和关注
            case R.id.rv_mine_friends_attention:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toFollow(this);
                }
                break;
//            消息中心
            case R.id.rv_mine_message:
                UIHelper.toMessagePush(this);
                break;
//            积分
            case R.id.rv_mine_integration:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toIntegration(this,1);
                }
                break;
//            积分兑换
            case R.id.rv_mine_gift_exchange:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toIntegration(this,0);
                }
                break;
//            关于
            case R.id.rv_mine_about:
                UIHelper.toAbout(this);
                break;
//            反馈
            case R.id.rv_mine_email:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toFeedBack(this);
                }
                break;
//            退出登录
            case R.id.rv_mine_logout:
                showLogoutDialog();
                break;
//            系统更新
            case R.id.rv_mine_system_update:
                // Uses the manager registered in initInjector.
                upgradeManager.checkForUpdate(getActivity());
                break;
//            登录头像
            case R.id.iv_mine_avater:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toUserInfo(this);
                }
                break;
//            登录昵称
            case R.id.tv_mine_attention:
                if (UIHelper.checkLogin(this)) {
                    UIHelper.toUserInfo(this);
                }
                break;
            default:
                break;


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results with non-null data are handled. Returning from user info reloads
        // through the presenter, and returning from the hospital guide with isSignIn true sends
        // code 1 (signinWhat) so the sign-in label updates.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == UIHelper.REQUEST_CODE_USER_INFO) {
                presenter.loadData(false);
            } else if (data != null && requestCode == UIHelper.REQUEST_CODE_HOSPITAL_GUIDE && data.getBooleanExtra("isSignIn", false)) {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * 退出登录确定
     */
    private void showLogoutDialog() {
        // Full-width dialog built from dialog_login_out: cancel only dismisses, and confirm
        // dismisses and then sends the logout request.
        final DialogBuilderHolder.DialogBuilder dialog = new DialogBuilderHolder.DialogBuilder(getActivity()).fullWidth().setContentView(R.layout.dialog_login_out);

        dialog.setOnClickListener(R.id.tv_login_out_cacle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setOnClickListener(R.id.tv_login_out_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The user ID comes from the last render and is null if no profile was shown.
                // Request code 1 passes it to presenter.request().
                requestParams.put("user_id", userId);
                presenter.request(1, requestParams);
            }
        });
        dialog.create().show();
    }


}
