/*
 * Runs the splash sequence: initViews goes fullscreen, sets up in-app messaging with HomeActivity
 * as the main activity path, and requests phone state and storage permissions. loadData then
 * starts three things at once: a one-step countdown that fetches the app logo when done, a thread
 * that loads the stored flicker image after 1.5 seconds, and the five-step countdown driving the
 * skip button. leaveSplash reads the stored login and user type preferences to pick the next
 * screen, then finishes this one.
 */
package com.selviro.brocast.module.home;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.home.startup.AppLogoFetcher;
import com.selviro.brocast.utils.CountdownUtil;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PermissionHelper;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.widget.SimpleButton;
import com.umeng.message.inapp.InAppMessageManager;

import rx.Subscriber;

/**
 * Splash screen. It shows the ad image and a five-step countdown with a skip button, then routes
 * exactly once to user type setting, login (the guide on first run) or home (the profile first
 * while it must be completed).
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.sb_skip)
    SimpleButton mSbSkip;

    /**
     * The five-step countdown's completion, its error and the skip button each call leaveSplash;
     * this flag lets only the first of them navigate.
     */
    private boolean jumpDone = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        //去除状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置Debug模式
        InAppMessageManager manager = InAppMessageManager.getInstance(this);
        manager.setInAppMsgDebugMode(true);
        manager.setMainActivityPath("com.selviro.brocast.module.home.HomeActivity");
        PermissionHelper.getInstance().requestPhoneStateAndStorageChecked(this);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        //倒计时结束以后
        CountdownUtil.countdownObservable(1)
                .compose(this.<Integer>bindLifecycle())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // The logo fetch waits for the one-step countdown to complete; an error
                        // skips it.
                        AppLogoFetcher.fetchAppLogo();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                    }
                });
        //图片设置给ImageView
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // An interrupt only prints the trace, and the image still loads afterwards.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //当sub线程需要修改UI，应该使用runOnUiThread()方法 或者handler
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Loads the flicker image stored in PrefStore into the ad view.
                        ImageLoader.loadImage(HxyjwApplication.getAppContext(), PrefStore.getFlickerImage(), mIvAd, ImageOptions.getOptions(4));
                    }
                });
            }
        }.start();
        //倒计时结束以后
        CountdownUtil.countdownObservable(5)
                .compose(this.<Integer>bindLifecycle())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        leaveSplash();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error leaves the splash too, so a failed countdown cannot strand the
                        // user here.
                        leaveSplash();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Values above 4 are ignored; the first value of 4 or less reveals the
                        // skip button if it is GONE, e.g. 3 shows 跳过 3.
                        if (integer <= 4) {
                            if (mSbSkip.getVisibility() == View.GONE) {
                                mSbSkip.setVisibility(View.VISIBLE);
                            }
                            mSbSkip.setText("跳过 " + integer);
                        }
                    }
                });
    }

    /**
     * The back key is swallowed, so the splash ends only through leaveSplash.
     */
    @Override
    public void onBackPressed() {
        /* 拦截返回键 */
    }



    private void leaveSplash() {
        if (!jumpDone) {
            jumpDone = true;
            String token = PrefUtils.getString("token");
            String type_date = PrefUtils.getString("type_date");
            String type_name = PrefUtils.getString("type_name");
            String type_code = PrefUtils.getString("type_code");
            String type_checkkey = PrefUtils.getString("usertype_checkkey");
            String mobile = PrefStore.getMobile();
            // An unset flag reads as 0; only 1 sends a logged-in user to the profile screen
            // instead of home.
            Integer mustToComplete = PrefUtils.getInt("must_to_complete", 0);
            // Defaults to true, so a logged-out user with no stored flag goes to toAbstruct rather
            // than to login.
            boolean isFirst = PrefUtils.getBoolean("isFirst", true);
            // When the check key is "1" and date, name and code are all empty, user type setting
            // comes first; in every other case the login and home routing is the same. E.g. key
            // "1", a stored name, a mobile, a token and must_to_complete 0 go to toHome with that
            // token.
            if (!TextUtils.isEmpty(type_checkkey) && type_checkkey.equals("1")) {
                if (TextUtils.isEmpty(type_date) && TextUtils.isEmpty(type_name) && TextUtils.isEmpty(type_code)) {
                    UIHelper.toMotherStatus(SplashActivity.this, false);
                } else {
                    if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(token)) {//如果未登录跳登录页面
                        if (isFirst) UIHelper.toAbstruct(SplashActivity.this); else UIHelper.toLogin(SplashActivity.this, Boolean.valueOf(true));
                    } else {//登录成功以后，进入主页。（已经倒计时结束）
                        if (mustToComplete == 1) UIHelper.toUserInfo(SplashActivity.this, mustToComplete); else UIHelper.toHome(SplashActivity.this, token);
                    }
                }
            } else {
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(token)) {//如果未登录跳登录页面
                    if (isFirst) UIHelper.toAbstruct(SplashActivity.this); else UIHelper.toLogin(SplashActivity.this, Boolean.valueOf(true));
                } else {//登录成功以后，进入主页。（已经倒计时结束）
                    if (mustToComplete == 1) UIHelper.toUserInfo(SplashActivity.this, mustToComplete); else UIHelper.toHome(SplashActivity.this, token);
                }
            }
            // The splash finishes after any route is started, so it does not stay in the back
            // stack.
            finish();
        }
    }

    @OnClick(R.id.sb_skip)
    public void onClick() {
        // The skip button goes through the same once-only leaveSplash as the countdown.
        leaveSplash();
    }
}
