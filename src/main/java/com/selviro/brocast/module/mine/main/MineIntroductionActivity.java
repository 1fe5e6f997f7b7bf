/*
 * Shows a user's profile page with tabbed content lists and, on the signed-in user's own page, a
 * bottom publish button. getLayoutId reads the target user from the intent and decides whether it
 * is the signed-in user. That choice picks the layout, where the header data comes from, and the
 * tab set built in loadData. The header comes from stored login info in initViews, or, for another
 * user, from request code 0 once showUserData delivers data. tabPosition is shared by the tab and
 * pager listeners, the publish button and updateLayoutForTab. Following sends request code 1 and
 * showCommonInfo flips the state, while publishing, recording and image-picking results return
 * through onActivityResult.
 */
package com.selviro.brocast.module.mine.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.component.MineIntroductionComponentImpl;
import com.selviro.brocast.di.module.MineIntroductionModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.article.ViewPointListFragment;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineCommentListFragment;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineListFragment;
import com.selviro.brocast.module.mine.video.VideoListFragment;
import com.selviro.brocast.module.mine.videorecord.CameraActivity;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PermissionHelper;
import com.selviro.brocast.utils.PopupMenuUtil;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserManager;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.xrichtext.XRichText;
import com.selviro.brocast.view.dialog.DialogBuilderHolder;
import com.selviro.brocast.widget.CircleImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的页面
 */
public class MineIntroductionActivity extends BaseActivity<RequestPresenter> implements MineDataView {
    /**
     * Post types passed to UIHelper.toCirclesRelease: picked images go out as TYPE_ARTICLE and a
     * recorded video as TYPE_VIDEO.
     */
    public static final int TYPE_ARTICLE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_CIRCLE = 4;
    /**
     * Request code given to CameraActivity; onActivityResult matches it in its non-OK branch,
     * where result codes 2 and 3 carry or discard the recorded path.
     */
    private static final int REQUEST_CODE_VIDEO_RECORD = 1;
    /**
     * Extra key under which the recording result returns the video file path.
     */
    public static final String VIDEO_PATH_EXTRA = "intent_extra_video_path";

    @Inject
    ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.iv_mine_avater)
    CircleImageView mIvMineAvater;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.iv_mine_sex)
    ImageView mIvMineSex;
    @BindView(R.id.tv_mine_business)
    TextView mTvMineBusiness;
    @BindView(R.id.tv_mine_address)
    TextView mTvMineAddress;
    @BindView(R.id.tv_mine_attention)
    TextView mTvMineAttention;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.appbar_bar)
    AppBarLayout mAppbarBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv_mine_top)
    RelativeLayout mRvMineTop;
    @BindView(R.id.iv_mine_bg)
    FrameLayout mIvMineBg;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.iv_btn_back1)
    ImageView mIvBtnBack1;
    @BindView(R.id.iv_report)
    TextView mIvReport;
    @BindView(R.id.tv_mine_release)
    TextView mTvMineRelease;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.rv_mine_introduce)
    LinearLayout mRvMineIntroduce;
    @BindView(R.id.tv_mine_introduce)
    TextView mTvMineIntroduce;

    private ViewPointListFragment viewPointFragment;
    private VideoListFragment videoFragment;
    private CiclesMineListFragment circlesFragment;
    private CiclesMineCommentListFragment circlesCommentFragment;

    /**
     * Header fields. On your own page they come from the stored login info in showProfile, for
     * another user from showUserData; business is assigned only in showUserData.
     */
    private String userId;
    private String nickname;
    private String avatarUrl;
    private String sex;
    private String city;
    private String province;
    private String intro;
    private String business;

    /**
     * Tab titles read from preferences in initViews. Outside circles mode an empty name drops that
     * tab, and shareArticle is also appended to the article release label.
     */
    private String shareCirclesName;
    private String shareArticle;
    private String shareVideo;

    /**
     * isSelf is fixed in getLayoutId and decides the layout, header source, report button and
     * fragment arguments; isFromCircles switches the tabs to circle posts and comments.
     */
    private boolean isSelf = false;
    private boolean isFromCircles;
    private String articleReleaseText;
    private String videoReleaseText;
    //视频文件路径
    private String videoPath = "";
    private Bitmap avatarBitmap = null;
    /**
     * Images returned by the picker; the same list is handed back to UIHelper.toImagePicker on the
     * next pick.
     */
    private ArrayList<ImageItem> selectedImages = null;

    /**
     * Index of the visible tab, updated by both the tab and the pager listener and read by the
     * publish button; 0 is treated as article, 1 as video and 2 as circles.
     */
    private int tabPosition;
    /**
     * 0 shows the follow text and any other value the cancel-follow text; showCommonInfo only ever
     * stores 0 or 1.
     */
    private int followStatus;


    @Override
    protected int getLayoutId() {
        // userId and isSelf are set here and read later by initInjector, initViews and loadData. A
        // null user_id never equals the stored id, so it counts as another user.
        userId = getIntent().getStringExtra("user_id");
        isFromCircles = getIntent().getBooleanExtra("isFromCircles", false);
        if (PrefStore.getUserId().equals(userId)) {
            isSelf = true;
        }
        //是否是自己切换不同的页面
        return isSelf ? R.layout.activity_mineintroduction : R.layout.activity_mineintroduction_other;
    }

    @Override
    protected void initInjector() {
        // Passes this view and the page's userId to the module, then injects fields such as
        // viewPagerAdapter.
        MineIntroductionComponentImpl
                .builder()
                .setParentComponent(getAppComponent())
                .setDataModule(new MineIntroductionModule(this, userId))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        hideEmptyLayout();
        // Only another user's page shows the report button. Your own page draws its header at once
        // from stored login info, which also sets tabPosition from the "type" extra before
        // loadData reads it.
        if (!isSelf) {
            mIvReport.setVisibility(View.VISIBLE);
        } else {
            mIvReport.setVisibility(View.GONE);
            showProfile();
            configImagePicker(pageSize, false, true);
        }
        shareCirclesName = PrefUtils.getString("shareCirclesName");
        shareArticle = PrefUtils.getString("shareArticle");
        shareVideo = PrefUtils.getString("shareVideo");
        articleReleaseText = getResources().getText(R.string.tv_mine_viewpoint_release) + shareArticle;
        // Unlike the article label, the video label gets no share name; the + "" only turns the
        // CharSequence into a String.
        videoReleaseText = getResources().getText(R.string.tv_mine_video_release) + "";


        ViewUtils.applyTheme(mIvMineBg);
        ViewUtils.applyTheme(mAppbarBar);

        ViewUtils.initTabLayout(mTabLayout);
        ViewUtils.applyTheme(mTvMineRelease);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        //清空
        if (!isSelf) {
            // Only another user's page requests its profile (code 0, no params); your own header
            // was already drawn in initViews.
            clearParams();
            ((RequestPresenter) presenter).request(0, null);
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Circles mode always has two tabs, posts and comments. For your own page user_id is sent
        // as an empty string and isAuther as true.
        if (isFromCircles) {
            circlesFragment = new CiclesMineListFragment();
            circlesCommentFragment = new CiclesMineCommentListFragment();

            Bundle bundle = new Bundle();
            bundle.putString("user_id", isSelf ? "" : userId);
            bundle.putBoolean("isAuther", isSelf);
            Bundle commentBundle = new Bundle();
            commentBundle.putString("user_id", isSelf ? "" : userId);
            circlesFragment.setArguments(bundle);
            circlesCommentFragment.setArguments(commentBundle);

            fragments.add(circlesFragment);
            fragments.add(circlesCommentFragment);
        } else {
            //打包传输给fragment
            if (!TextUtils.isEmpty(shareArticle)) {
                // Outside circles mode each tab is added only when its share name is non-empty, in
                // the order article, video, circles.
                viewPointFragment = new ViewPointListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("user_id", userId);
                viewPointFragment.setArguments(bundle);
                fragments.add(viewPointFragment);

            }
            if (!TextUtils.isEmpty(shareVideo)) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", userId);
                videoFragment = new VideoListFragment();
                videoFragment.setArguments(bundle);
                fragments.add(videoFragment);
            }
            if (!TextUtils.isEmpty(shareCirclesName)) {
                circlesFragment = new CiclesMineListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("user_id", isSelf ? "" : userId);
                bundle.putBoolean("isAuther", isSelf);
                circlesFragment = new CiclesMineListFragment();
                circlesFragment.setArguments(bundle);
                fragments.add(circlesFragment);
            }
        }

        //设置ViewPager
        mViewPager.setAdapter(viewPagerAdapter);
        if (isFromCircles) {
            // An empty shareCirclesName falls back to the title "圈子"; the second title is always
            // "评论".
            viewPagerAdapter.setData(fragments, new String[]{TextUtils.isEmpty(shareCirclesName) ? "圈子" : shareCirclesName, "评论"});
        } else {
            // removeEmpty keeps the same order and skips the same empty names, so the titles line
            // up with the fragments above.
            viewPagerAdapter.setData(fragments, removeEmpty(new String[]{shareArticle, shareVideo, shareCirclesName}));
        }
        //设置TabLayout
        mTabLayout.setViewPager(mViewPager);

        // For your own page, tabPosition comes from the "type" extra read in showProfile; otherwise
        // it stays 0.
        mViewPager.setCurrentItem(tabPosition);

        // Circles mode or index 2 gets the circles release text plus its share name, index 0 the
        // article text, and any other index the video text. The mapping counts on the full
        // article, video, circles order; when a share name is empty, later tabs move down one
        // index, e.g. with no article name index 0 is the video tab.
        if (isFromCircles || tabPosition == 2) {
            mTvMineRelease.setText(getResources().getText(R.string.tv_circles_detail_release) + shareCirclesName);
        } else {
            mTvMineRelease.setText(tabPosition == 0 ? articleReleaseText : videoReleaseText);

        }

        // The bottom margin and bar are adjusted only on your own page outside circles mode;
        // elsewhere the bar keeps the visibility set in showProfile.
        if (isSelf && !isFromCircles) {
            updateLayoutForTab(tabPosition);
        }
        // Tab taps and page swipes run the same update, so tabPosition, the label and the bottom
        // bar stay in step however the page changes.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabPosition = position;

                if (isFromCircles || tabPosition == 2) {
                    mTvMineRelease.setText(getResources().getText(R.string.tv_circles_detail_release) + shareCirclesName);
                } else {
                    mTvMineRelease.setText(tabPosition == 0 ? articleReleaseText : videoReleaseText);
                }

                if (isSelf && !isFromCircles) {
                    updateLayoutForTab(tabPosition);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabPosition = position;

                if (isFromCircles || tabPosition == 2) {
                    mTvMineRelease.setText(getResources().getText(R.string.tv_circles_detail_release) + shareCirclesName);
                } else {
                    mTvMineRelease.setText(tabPosition == 0 ? articleReleaseText : videoReleaseText);
                }
                if (isSelf && !isFromCircles) {
                    updateLayoutForTab(tabPosition);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Joins non-empty names with ";" and splits them back, keeping order. {"A", "", "C"} builds
     * "A;C" and returns {"A", "C"}; {"A", "B", ""} builds "A;B;" and split drops the trailing
     * empty piece. A null entry is appended as "null", a name containing ";" becomes two titles,
     * and all-empty input returns one empty string.
     */
    private String[] removeEmpty(String strArray[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < strArray.length; i++) {
            if (!"".equals(strArray[i])) {
                sb.append(strArray[i]);
                if (i != strArray.length - 1) {
                    sb.append(";");
                }
            }
        }
        return sb.toString().split(";");
    }

    /***
     * 显示用户的个人信息
     */
    private void showProfile() {

        if (isSelf) {
            //我自己的信息登录信息
            mBottomNav.setVisibility(View.VISIBLE);
            // tabPosition is read before the login-info check, so the requested tab still opens
            // when no login info is stored; the header views then keep their layout defaults.
            tabPosition = getIntent().getIntExtra("type", 0);
            LoginInfo loginInfo = PrefStore.getLoginInfo();
            if (loginInfo == null) {
                return;
            }
            nickname = loginInfo.getNickname();
            sex = loginInfo.getUsersex();
            avatarUrl = loginInfo.getAvatar_url();
            city = loginInfo.getCity();
            province = loginInfo.getProvince();
            intro = loginInfo.getIntro();
            mTvMineAttention.setVisibility(View.GONE);
        } else {
            //别人的信息
            mBottomNav.setVisibility(View.GONE);
            mTvMineAttention.setVisibility(View.VISIBLE);
            mTvMineAttention.setText(followStatus == 0 ? R.string.tv_mine_attention : R.string.tv_mine_cacel_attention);
            // The introduction row is made visible only here, on another user's page with a
            // non-empty intro.
            if (!TextUtils.isEmpty(intro)) {
                mRvMineIntroduce.setVisibility(View.VISIBLE);
                mTvMineIntroduce.setText(intro);
            }
        }
        ImageLoader.loadImage(this, avatarUrl, mIvMineAvater, ImageOptions.getOptions(0));
        mTvMineName.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
        // An empty business falls back to a welcome line ending with the app name from PrefStore.
        mTvMineBusiness.setText(TextUtils.isEmpty(business) ? "欢迎使用" + PrefStore.getAppName() : business);
        if (!TextUtils.isEmpty(sex)) {
            mIvMineSex.setVisibility(View.VISIBLE);
            // When the stored isFinish flag is "0" a generic icon shows whatever the sex;
            // otherwise "1" picks the female icon and any other non-empty value the male one. With
            // no sex value the icon keeps its layout visibility.
            if (PrefStore.getIsFinish().equals("0")) {
                mIvMineSex.setImageResource(R.mipmap.ic_sex_userinfo);
            } else if (sex.equals("1")) {
                mIvMineSex.setImageResource(R.mipmap.ic_sex_woman);
            } else {
                mIvMineSex.setImageResource(R.mipmap.ic_sex_man);
            }
        }
        // The address view is always made visible, but its text is set only when both parts exist,
        // e.g. province "P" and city "C" give "P.C".
        mTvMineAddress.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            mTvMineAddress.setText(province + "." + city);
        }
    }

    @OnClick({R.id.iv_btn_back1, R.id.tv_mine_attention, R.id.iv_report, R.id.bottom_nav, R.id.tv_mine_introduce})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_btn_back1://返回
                onBackPressed();
                break;
            case R.id.tv_mine_attention://关注
                // Sends request code 1 with the current followStatus as isfollow; the button text
                // changes only when showCommonInfo runs, not on tap.
                clearParams();
                params.put("isfollow", followStatus);
                ((RequestPresenter) presenter).request(1, params);
                break;
            case R.id.iv_report://举报
                UIHelper.toReport(this, userId, "", nickname, 2);
                break;
            case R.id.bottom_nav://发布按钮
                // Every publish path first checks isAccountEnabled and shows the same toast when
                // it is off. Circles mode or tab 2 opens the popup handled by bottomNavListener,
                // tab 0 opens article release, and any other tab opens lesson release.
                if (isFromCircles || tabPosition == 2) {//在快速圈子发布
                    //是否禁言
                    if (UserManager.getInstance().isAccountEnabled()) {
                        PopupMenuUtil.getInstance().showMenu(this, mBottomNav, bottomNavListener);
                    } else {
                        ToastUtils.showResId(R.string.toast_permissions_unenable);
                    }

                } else if (tabPosition == 0) {
                    //是否禁言
                    if (UserManager.getInstance().isAccountEnabled()) {
                        UIHelper.toReleaseArticle(this, "");
                    } else {
                        ToastUtils.showResId(R.string.toast_permissions_unenable);
                    }
                } else {
                    //是否禁言
                    if (UserManager.getInstance().isAccountEnabled()) {
                        UIHelper.toReleaseLesson(this, "");
                    } else {
                        ToastUtils.showResId(R.string.toast_permissions_unenable);
                    }
                }

                break;
            case R.id.tv_mine_introduce:
                showIntroDialog(intro);
            default:
                break;
        }
    }

    @Override
    public void showUserData(UserDataInfo userDataInfo) {
        if (userDataInfo != null) {
            nickname = userDataInfo.getNickname();
            sex = userDataInfo.getUsersex();
            avatarUrl = userDataInfo.getAvatar_url();
            city = userDataInfo.getCity();
            // Trimmed so that a blank-only intro counts as empty in showProfile.
            intro = userDataInfo.getIntro().trim();
            // The follow state from the user data decides the follow button text that showProfile
            // draws next.
            followStatus = userDataInfo.getIsfollow();
            business = userDataInfo.getBusiness();
            province = userDataInfo.getProvince();
            showProfile();
        }
    }

    @Override
    public void showCommonInfo(CommonInfo commonInfo) {
        //适应于关注用户和取消关注改变isFollow
        if (followStatus == 0) {
            followStatus = 1;
        } else {
            followStatus = 0;
        }
        mTvMineAttention.setText(followStatus == 0 ? R.string.tv_mine_attention : R.string.tv_mine_cacel_attention);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Release results reload the list that shows that content with a refresh; the null checks
        // skip article and video tabs that were not built for this page.
        if (resultCode == RESULT_OK) {
            //刷新列表数据
            if (requestCode == UIHelper.REQUEST_CODE_RELEASE_ARTICLE) {
                if (viewPointFragment != null) {
                    viewPointFragment.loadData(true);
                }
            } else if (requestCode == UIHelper.REQUEST_CODE_RELEASE_LESSON) {
                if (videoFragment != null) {
                    videoFragment.loadData(true);
                }
            }
            //快速圈子
            switch (requestCode) {
                case UIHelper.REQUEST_CODE_CIRCLES_RELEASE:
                    circlesFragment.loadData(true);
                    break;
            }
        } else {//拍视频
            // Other result codes land here. A recording returning 2 carries the file path and
            // opens a video post, while 3 resets the stored path.
            if (requestCode == REQUEST_CODE_VIDEO_RECORD) {
                if (resultCode == 2) {
                    videoPath = data.getStringExtra(VIDEO_PATH_EXTRA);
                    if (!TextUtils.isEmpty(videoPath)) {
                        UIHelper.toCirclesRelease(this, TYPE_VIDEO, videoPath);
                    }
                } else if (resultCode == 3) {
                    videoPath = "";
                }
            } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == UIHelper.REQUEST_CODE_IMAGE_PICKER) {
                //已选择好的图片
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Picked images open a post typed TYPE_ARTICLE, and the list is emptied after the
                // hand-off.
                if (selectedImages != null) {
                    UIHelper.toCirclesRelease(this, TYPE_ARTICLE, selectedImages);
                    selectedImages.clear();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // With the publish popup open, back only closes the popup and stays on the page; a later
        // press leaves.
        if (PopupMenuUtil.getInstance().isShowing()) {
            PopupMenuUtil.getInstance().animateHide();
        } else {
            if (!isSelf) {
                // Another user's page returns the current follow state as is_follow, so the caller
                // gets any follow change made here.
                Intent intent = new Intent();
                intent.putExtra("is_follow", followStatus);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
            overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
            super.onBackPressed();
        }
    }

    /**
     * Handles the publish popup: item 3 records a video, item 2 picks images, and any other item
     * opens circle release with that item id as the type and the current videoPath.
     */
    private PopupMenuUtil.MenuItemListener bottomNavListener = new PopupMenuUtil.MenuItemListener() {
        @Override
        public void onItemSelected(int itemResId) {
            if (3 == itemResId) {//拍视频

                if (PermissionHelper.getInstance().requestRecordPermissions(MineIntroductionActivity.this)) {
                    if (PermissionHelper.getInstance().isCameraAvailable()) {
                        // Both the record-permission request and the camera check must pass; 16 *
                        // 1000 is passed as given, and the result returns to onActivityResult
                        // under REQUEST_CODE_VIDEO_RECORD.
                        CameraActivity.startFromActivity(MineIntroductionActivity.this, 16 * 1000, REQUEST_CODE_VIDEO_RECORD);
                    } else {
                        ToastUtils.showResId(R.string.toast_permissions_camera);
                    }
                } else {
                    ToastUtils.showResId(R.string.toast_permissions_camera);
                }
            } else if (2 == itemResId) {//选图片
                // The picker is limited to 9 images and receives selectedImages, which is still
                // null before the first pick.
                ImagePicker.getInstance().setSelectLimit(9);
                UIHelper.toImagePicker(MineIntroductionActivity.this, selectedImages);
            } else {
                UIHelper.toCirclesRelease(MineIntroductionActivity.this, itemResId, videoPath);
            }


        }
    };

    private void showIntroDialog(String intro) {
        // Reuses a dialog layout that holds both a rich text view and a plain text view; the rich
        // view is hidden and the intro is shown as plain text, left blank when intro is empty.
        DialogBuilderHolder.DialogBuilder dialogBuilder = new DialogBuilderHolder.DialogBuilder(this).setContentView(R.layout.dialog_integration_rule);
        dialogBuilder.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.create().show();
        XRichText xRichText = (XRichText) dialogBuilder.getView(R.id.tv_integration_rules_content);
        TextView tvIntro= (TextView) dialogBuilder.getView(R.id.tv_introduction_content);
        xRichText.setVisibility(View.GONE);
        tvIntro.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(intro)) {
            tvIntro.setText(intro);
        }
    }

    /***
     * 改变layout的bottomMargin
     */
    private void updateLayoutForTab(int mTabPosition) {
        // On tabs 0 and 1 a disabled account gets no publish bar: the bottom margin drops to 0 and
        // the bar is hidden. Tab 2 and enabled accounts get the 49dp bottom margin so content
        // clears the visible bar.
        if ((mTabPosition == 0 || 1 == mTabPosition) && !UserManager.getInstance().isAccountEnabled()) {
            //页面主页CoordinatorLayout和BottomNav
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCoordinatorLayout.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            mCoordinatorLayout.setLayoutParams(params);
            mBottomNav.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCoordinatorLayout.getLayoutParams();
            params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen_49_dp));
            mCoordinatorLayout.setLayoutParams(params);
            mBottomNav.setVisibility(View.VISIBLE);
        }
    }
}
