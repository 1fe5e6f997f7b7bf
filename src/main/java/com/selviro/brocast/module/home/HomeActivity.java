/*
 * Home screen that builds bottom tabs from the nav list the presenter delivers, or from four
 * built-in tabs when that list is null or empty, and shows one fragment per tab in frame_content,
 * tagged with its position. The injected presenter, built with the intent token, feeds the nav
 * list, the unread count and a promotion dialog back through the HomeView callbacks. Location
 * fixes are cached in lastLocation and uploaded, and the client stops on every onStop. Back
 * handling closes the popup menu first, then needs two presses within 1200 ms to send the task
 * back and restart the app.
 */
package com.selviro.brocast.module.home;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.api.bean.MessageUnReadCountInfo;
import com.selviro.brocast.api.bean.OneActivityInfo;
import com.selviro.brocast.di.component.DaggerHomeComponent;
import com.selviro.brocast.di.module.HomeModule;
import com.selviro.brocast.location.LocationClient;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.circles.main.CirclesMainFragment;
import com.selviro.brocast.module.home.startup.AppLogoFetcher;
import com.selviro.brocast.module.mine.main.MineMainFragment;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.upgrade.upgrade.AppUpgradeManager;
import com.selviro.brocast.upgrade.upgrade.UpgradeController;
import com.selviro.brocast.utils.FragmentFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PopupMenuUtil;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.selviro.brocast.view.dialog.DialogBuilderHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeActivity extends BaseActivity<RequestPresenter> implements HomeView {
    private static final String TAG = "HomeActivity";

    /**
     * 文章tab　
     */
    private static final String TYPE_ARTICLE = "2147483647";
    /**
     * 视频tab　
     */
    private static final String TYPE_VIDEO = "1338071197";
    /**
     * 个人中心tab　
     */
    private static final String TYPE_MINE = "1172270520";
    /**
     * 孕妈圈tab　
     */
    private static final String TYPE_CIRCLES = "214748364";

    /**
     * Rebuilt by each initLocation call, which replaces the previous client and registers
     * locationListener on the new one.
     */
    private LocationClient locationManager;
    private LocationClient.LocationListener locationListener;
    /**
     * Latest fix from the listener; it is null until the first fix arrives, and uploadLocation
     * runs location setup again while it stays null.
     */
    private LocationClient.LocationInfo lastLocation;
    private String token;
    private int unreadCount;
    /**
     * Index of the TYPE_MINE tab in homeInfos, set by showUnreadCount; with the built-in tabs it
     * is 3.
     */
    private int mineTabIndex;
    /**
     * Kept from showOneActivity so onActivityResult can open the same page after a login returns.
     */
    private OneActivityInfo activityInfo;
    @BindView(R.id.vp_container)
    ViewPager mVpContainer;
    @BindView(R.id.bottom_nav)
    BottomBarLayout mBottomNav;
    @BindView(R.id.frame_content)
    FrameLayout mFrameContent;

    /**
     * Starts empty so onResume's size check works before any nav list arrives; showNavList may set
     * it to null, which showDefaultTabs then replaces with a new list.
     */
    private List<HomeInfo> homeInfos = new ArrayList<>();
    /**
     * 主页切换的Fragment
     */
    private FragmentManager fragmentManager;
    /**
     * Fragment now shown in frame_content; switchFragment hides it before showing or adding the
     * next one.
     */
    private Fragment currentFragment;
    /**
     * Backs HomePagerAdapter's count and its items by position; switchFragment does not use it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /** Bottom部分**/
    private String[] titles = {"文章", "视频", "孕妈圈", "我的"};
    /**
     * normalIconUrls, selectedIconUrls, types and titles are parallel arrays read with one index
     * in showDefaultTabs, so all four must keep the same length and order.
     */
    private String[] normalIconUrls = {
            "http://files.example/Uploads/avatar/2017-06-08/5938fc38a6336.png",
            "http://files.example/Uploads/avatar/2017-06-08/5938fc4699918.png",
            "http://files.example/Uploads/avatar/2017-06-08/5938fca0e8150.png",
            "http://files.example/Uploads/avatar/2017-06-08/5938fc03ec6f8.png"
    };
    private String[] selectedIconUrls = {
            "http://files.example/Uploads/avatar/2017-06-08/5938fc36f37cb.png",
            "http://files.example/Uploads/avatar/2017-06-08/5938fc4182c2b.png",
            "http://files.example/Uploads/avatar/2017-06-08/5938fc9f0c3b1.png",
            "http://files.example/Uploads/avatar/2017-06-08/5938fc00dccd4.png"
    };
    /**
     * Order matches titles: the third tab is TYPE_CIRCLES and the fourth is TYPE_MINE, so the
     * built-in list opens on TYPE_ARTICLE at index 0.
     */
    private String[] types = {"2147483647", "1338071197", "214748364", "1172270520"};
    private String[] tabTitles = {"文章", "视频", "孕妈圈", "我的"};
    private int[] normalIcons = {R.mipmap.ic_home_normal, R.mipmap.ic_video_normal, R.mipmap.ic_mine_normal, R.mipmap.ic_mine_normal};
    private int[] selectedIcons = {R.mipmap.ic_home_selected, R.mipmap.ic_video_selected, R.mipmap.ic_mine_normal, R.mipmap.ic_mine_selected};
    private int normalColor = Color.parseColor("#ababab");
    private int selectColor = Color.parseColor("#3EA9F5");
    /**
     * Starts true so the first onStart skips the location upload; onStop then records whether the
     * app process is still in the foreground.
     */
    private boolean appInForeground = true;
    /**
     * Singleton from AppUpgradeManager, registered in initInjector and unregistered only on the
     * double-back exit path.
     */
    UpgradeController upgradeManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initInjector() {
        // The token must be read before the component is built, because HomeModule receives it
        // together with this view.
        token = getIntent().getStringExtra("token");
        DaggerHomeComponent.builder()
                .homeModule(new HomeModule(this, token))
                .build()
                .inject(this);
        // Registration uses the application context, and the same instance later runs the silent
        // update check in loadData.
        upgradeManager = AppUpgradeManager.getInstance();
        upgradeManager.register(getApplicationContext());
    }

    @Override
    public void showOneActivity(OneActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
        showActivityDialog();
    }

    @Override
    public void showUnreadCount(MessageUnReadCountInfo messageUnReadCountInfo) {
        if (messageUnReadCountInfo != null) {
            // Any non-null info overwrites the count; a null one leaves the count, the stored text
            // and the red dot unchanged.
            unreadCount = messageUnReadCountInfo.getCount();
            PrefUtils.putString("MessageUnReadCount", unreadCount + "");
            // Every tab whose type is TYPE_MINE is handled, so mineTabIndex ends on the last such
            // tab; with the built-in tabs only index 3 matches.
            for (int i = 0; i < homeInfos.size(); i++) {
                if (homeInfos.get(i).getType().equals(TYPE_MINE)) {
                    mineTabIndex = i;
                    View view_red_point = mBottomNav.getTabView(mineTabIndex);
                    // A count of 0 or less hides the red dot and anything above 0 shows it; e.g. 5
                    // shows the dot and is stored as "5".
                    if (unreadCount > 0) {
                        mBottomNav.setPointVisible(true, view_red_point);
                    } else {
                        mBottomNav.setPointVisible(false, view_red_point);
                    }
                    // The fragment exists only after that tab has been opened, since
                    // switchFragment adds it under its position tag; until then only the dot
                    // changes.
                    Fragment minFragment = findFragmentByPosition(mineTabIndex);
                    if (minFragment != null) {
                        ((MineMainFragment) minFragment).refreshMessageCount();
                    }

                }
            }
        }
    }

    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();
        // Turns on the two-press exit handling in onKeyDown.
        setCanQuit(true);
        initLocation();
    }

    @Override
    protected void loadData(boolean isRefresh) {
        presenter.loadData(isRefresh);
        // The logo is fetched only while no app name is stored.
        if (TextUtils.isEmpty(PrefStore.getAppName())) {
            AppLogoFetcher.fetchAppLogo();
        }
        // Code 1 is sent with no params, while uploadLocation sends code 0 with the location
        // fields.
        presenter.request(1, null);
        // The new-version flag is reset to false before the silent update check runs.
        PrefUtils.putBoolean("isnewversion", false);
        upgradeManager.checkForUpdateSilently(this);
    }

    @Override
    public void showNavList(List<HomeInfo> homeInfos) {
        // Both null and empty fall back to the built-in tabs in showDefaultTabs.
        this.homeInfos = homeInfos;
        if (homeInfos != null && homeInfos.size() != 0) {
            setupTabs();
        } else {
            showDefaultTabs();
        }
    }

    @Override
    public void showDefaultTabs() {
        // homeInfos may be the empty list handed to showNavList, so it is cleared rather than
        // replaced; a null one gets a new list.
        if (homeInfos == null) {
            homeInfos = new ArrayList<>();
        } else if (homeInfos.size() != 0) {
            homeInfos.clear();
        }
        // One entry per title, taking the selected URL as icon and the normal URL as icon2 at the
        // same index.
        for (int i = 0; i < titles.length; i++) {
            HomeInfo homeInfo = new HomeInfo();
            homeInfo.setTitle(titles[i]);
            homeInfo.setIcon(selectedIconUrls[i]);
            homeInfo.setIcon2(normalIconUrls[i]);
            homeInfo.setType(types[i]);
            homeInfos.add(homeInfo);
        }
        setupTabs();
    }

    /**
     * Requires a non-empty homeInfos because it first opens the tab at index 0; both callers
     * guarantee this.
     */
    protected void setupTabs() {
        //默认切换首页
        switchFragment(0, homeInfos.get(0).getType());
        //保存各tab的标题，供分享使用
        PrefUtils.putString("shareCirclesName", "");
        // All three share keys are reset first, so a tab absent from this list leaves an empty
        // title rather than one from an earlier list.
        PrefUtils.putString("shareArticle", "");
        PrefUtils.putString("shareVideo", "");
        for (int i = 0; i < homeInfos.size(); i++) {
            String title = homeInfos.get(i).getTitle();
            String type = homeInfos.get(i).getType();
            // A tab with an empty title keeps its key empty; e.g. a TYPE_CIRCLES tab titled 孕妈圈
            // stores that title under shareCirclesName.
            if (!TextUtils.isEmpty(title) && type.equals(TYPE_CIRCLES)) {
                PrefUtils.putString("shareCirclesName", title);
            } else if (!TextUtils.isEmpty(title) && type.equals(TYPE_ARTICLE)) {
                PrefUtils.putString("shareArticle", title);
            } else if (!TextUtils.isEmpty(title) && type.equals(TYPE_VIDEO)) {
                PrefUtils.putString("shareVideo", title);
            }
        }
        PrefUtils.putInt("tabCount", homeInfos.size());
        if (homeInfos.size() != 0) {
            presenter.getMoreData();
        }
        // The pager gets a fresh adapter each time tabs are set up; its pages come from the
        // fragments list and its titles from homeInfos.
        mVpContainer.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        mBottomNav.setNormalTextColor(normalColor);
        mBottomNav.setSelectTextColor(selectColor);
        mBottomNav.setTabList(homeInfos);
        // Taps map the position straight into homeInfos, so the bar's tabs must keep the order of
        // homeInfos.
        mBottomNav.setOnItemClickListener(new BottomBarLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switchFragment(position, homeInfos.get(position).getType());
            }
        });
    }

    private class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return homeInfos.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // More data is requested only once tabs exist, matching the same call at the end of
        // setupTabs.
        if (homeInfos.size() != 0) {
            presenter.getMoreData();
        }
    }

    /**
     * flag is the tab type; an empty or unknown type leaves the screen unchanged.
     */
    private void switchFragment(int position, String flag) {
        // Fragments are tagged with their position as text, e.g. "2" for the third tab; tapping
        // the tab already shown finds the same fragment and only re-runs its onLazyLoad, with no
        // transaction.
        Fragment to = fragmentManager.findFragmentByTag(position + "");
        // A fresh fragment is built only when none is tagged with this position yet; one restored
        // by the fragment manager is reused.
        if (to == null) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(flag) && flag.equals(TYPE_ARTICLE)) {
                to = FragmentFactory.create(NewsMainFragment.class);
                // Article and video tabs both use NewsMainFragment, told apart by fragmentType 0
                // or 1, while mine and circles tabs get their position instead; e.g. TYPE_CIRCLES
                // at index 2 gets fragmentType 2.
                bundle.putInt("fragmentType", 0);
            } else if (!TextUtils.isEmpty(flag) && flag.equals(TYPE_VIDEO)) {
                to = FragmentFactory.create(NewsMainFragment.class);
                bundle.putInt("fragmentType", 1);
            } else if (!TextUtils.isEmpty(flag) && flag.equals(TYPE_MINE)) {
                to = FragmentFactory.create(MineMainFragment.class);
                bundle.putInt("fragmentType", position);
            } else if (!TextUtils.isEmpty(flag) && flag.equals(TYPE_CIRCLES)) {
                to = FragmentFactory.create(CirclesMainFragment.class);
                bundle.putInt("fragmentType", position);
            }
            // A tab type this app does not know has no screen, so the tap does nothing.
            if (to == null) {
                return;
            }
            to.setArguments(bundle);
        }

        /**
         * 如果已经在显示了就不需要再切换了
         */
        if (to == currentFragment && currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).onLazyLoad();
        } else if (to.isAdded()) {

            // An added fragment that is not the current one was restored by the fragment manager;
            // currentFragment is null here only on the first switch after the activity was
            // recreated.
            if (currentFragment == null) {
                // This new fragment is never added, and it stays the one to hide only when the
                // loop finds no other visible fragment.
                currentFragment = FragmentFactory.create(NewsMainFragment.class);
                // A recreated activity gets back the tabs it had, the one last shown still showing.
                for (int i = 0; i < homeInfos.size(); i++) {
                    Fragment restored = findFragmentByPosition(i);
                    if (restored != null && restored != to && !restored.isHidden()) currentFragment = restored;
                }
            }
            // commitAllowingStateLoss lets the switch run even after state has been saved, at the
            // cost of this change being missing if that state is restored.
            fragmentManager.beginTransaction().hide(currentFragment).show(to).commitAllowingStateLoss();
        } else {
            // A new fragment is marked user-visible and added under its position tag so later
            // lookups find it; the old one is hidden, not removed, so it keeps its state.
            to.setUserVisibleHint(true);
            if (currentFragment != null) {
                fragmentManager.beginTransaction().hide(currentFragment).add(R.id.frame_content, to, position + "").commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().add(R.id.frame_content, to, position + "").commitAllowingStateLoss();
            }
        }
        // Set on every path that did not return early, including a repeat tap on the current tab.
        currentFragment = to;
    }

    /**
     * 初始化定位信息
     */
    private void initLocation() {
        // Each call builds a new client with address lookup requested.
        locationManager = new LocationClient.Builder(getApplicationContext())
                .setScanInterval(0)
                .setNeedAddress(true)
                .build();
        locationListener = new LocationClient.LocationListener() {
            @Override
            public void onLocationChanged(LocationClient.LocationInfo location) {
                // Every fix replaces the cached location and is uploaded at once.
                lastLocation = location;
                uploadLocation();
            }

            @Override
            public void onLocationError(Throwable error) {
            }
        };
        // The listener is attached before the permission prompt, but the client starts only if
        // fine location is granted; if it is denied no fix arrives and lastLocation stays null.
        locationManager.registerListener(locationListener);
        new com.tbruyelle.rxpermissions.RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            locationManager.start();
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Recorded here and read by the next onStart, which uploads the cached location only when
        // the app had left the foreground.
        appInForeground = isAppInForeground();
        if (!appInForeground) {
        }

        // Location stops at every stop; within this class it is set up again only through
        // initLocation, which uploadLocation calls while no fix has been cached.
        locationManager.unregisterListener(locationListener);
        locationManager.stop();
    }

    /**
     * 根据position 找Fragment
     */
    private Fragment findFragmentByPosition(int position) {
        // Uses the same tag scheme as switchFragment, so it returns null for a tab that was never
        // opened.
        return fragmentManager.findFragmentByTag(position + "");
    }

    //---------------------退出程序部分----------------------

    private boolean canQuit;

    protected void setCanQuit(boolean canQuit) {
        this.canQuit = canQuit;
    }

    /**
     * Non-null only within 1200 ms of the first back press; the timer thread sets it back to null.
     */
    private AtomicBoolean backPressedFlag;

    @Override
    public void onBackPressed() {
        // An open popup menu takes the back press; otherwise the default handling runs.
        if (PopupMenuUtil.getInstance().isShowing()) {
            PopupMenuUtil.getInstance().animateHide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 0 ms shows the quit toast and is consumed; another at 800 ms finds
        // the flag set and leaves; one at 1500 ms, after the timer cleared it, shows the toast
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK && canQuit) {
            if (PopupMenuUtil.getInstance().isShowing()) {
                PopupMenuUtil.getInstance().animateHide();
            } else {
                if (backPressedFlag == null) {
                    // The flag is always created true, so the later check passes whenever the
                    // field is non-null.
                    backPressedFlag = new AtomicBoolean(true);
                    ToastUtils.showResId(R.string.toast_common_quite_app);
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            backPressedFlag = null;
                            timer.cancel();
                        }
                    }, 1200);
                    // Only the first press returns here; every other path, including the popup
                    // case and the exit, continues to super.onKeyDown.
                    return true;
                } else if (backPressedFlag.get()) {
                    // The task is moved back and upgrade listening stopped before ActivityStack is
                    // asked to restart the app.
                    moveTaskToBack(true);
                    if (upgradeManager != null) {
                        upgradeManager.unregister();
                    }
                    ActivityStack.getInstance().restartApp(this);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 上传位置
     */
    @Override
    protected void onStart() {
        // Runs before super.onStart, and the upload uses the location cached before the last stop.
        if (!appInForeground) {
            uploadLocation();
        }
        super.onStart();
    }

    protected void uploadLocation() {
        // With no fix yet, location setup runs again instead of an upload, and the next fix
        // uploads through the listener.
        if (lastLocation == null) {
            initLocation();
        } else {
            String latitude = lastLocation.getLatitude() + "";//纬度
            String longitude = lastLocation.getLongitude() + "";//经度
            String city = lastLocation.getCity();//城市
            String district = lastLocation.getDistrict();//地区
            String street = lastLocation.getStreet();//街道
            String addr = lastLocation.getAddress();//地址，如：上海市延安西路
            // params is inherited state, so it is cleared before this request's keys are put.
            clearParams();
            // Latitude and longitude are numbers joined with "", so they are never empty; in
            // effect only an empty or null city skips the upload.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(city)) {
                params.put("latitude", latitude);
                params.put("longitude", longitude);
                params.put("city", city);
                params.put("district", district);
                params.put("street", street);
                params.put("addr", addr);
                presenter.request(0, params);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the login request code reopens the promotion page, and only if one
        // was stored.
        if (resultCode == RESULT_OK && requestCode == UIHelper.REQUEST_CODE_LOGIN) {
            if (activityInfo != null) {
                UIHelper.toWebActivity(this, activityInfo.getShare_image(), activityInfo.getActivity_url(), activityInfo.getShare_url(),
                        activityInfo.getShare_title(), activityInfo.getShare_content());
            }
        }
    }

    /**
     * 首页弹出的活动dialog
     */
    private void showActivityDialog() {
        // The dialog appears when either the activity URL or the title is non-empty; a missing
        // title leaves the layout's own text.
        if (!TextUtils.isEmpty(activityInfo.getActivity_url())
                || !TextUtils.isEmpty(activityInfo.getTitle())) {
            final DialogBuilderHolder.DialogBuilder builder = new DialogBuilderHolder.DialogBuilder(this).setContentView(R.layout.dialog_activity_activity);
            builder.create().show();

            ImageView dialogIv = (ImageView) builder.getView(R.id.iv_activity_larger);
            ImageLoader.loadImage(this, activityInfo.getM_cover_image(), dialogIv, ImageOptions.getOptions(1), 1);
            TextView activity_title = (TextView) builder.getView(R.id.tv_activity_titles);
            if (!TextUtils.isEmpty(activityInfo.getTitle())) {
                activity_title.setText(activityInfo.getTitle() + "");
            }
            //取消
            builder.setOnClickListener(R.id.iv_activity_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            });
            //参加活动
            builder.setOnClickListener(R.id.btn_activity_join, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                    // If checkLogin returns false nothing opens here; onActivityResult opens the
                    // same page when the login request comes back OK.
                    if (UIHelper.checkLogin(HomeActivity.this)) {
                        UIHelper.toWebActivity(HomeActivity.this, activityInfo.getShare_image(), activityInfo.getActivity_url(), activityInfo.getShare_url(),
                                activityInfo.getShare_title(), activityInfo.getShare_content());
                    }
                }
            });
        }
    }

    /**
     * True only if a running process with this app's process name reports foreground importance;
     * onStop uses the result.
     */
    public boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : info) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(this.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }
}
