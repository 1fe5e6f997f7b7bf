/*
 * Shows one lesson's detail page: cover, author, a status or countdown line, sign-up count, two
 * intro tabs and related lessons, with play gated by a lesson password and the live status. The
 * component built in initInjector fills the injected adapters. loadData asks for related lessons
 * at once and for the detail half a second later. Results come back through the LessonDetailView
 * callbacks showRelatedLessons, showData, showRemind and onPasswordVerified. showData caches the
 * status, buy, author and password fields that onClick reads later, and it may start a per-second
 * countdown through countdownHandler. A password typed on the custom keyboard is MD5-hashed and
 * sent on, and onPasswordVerified clears the gate.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.component.LessonDetail1ActivityComponent;
import com.selviro.brocast.di.module.LessonDetailModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.DateUtils;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.Md5Utils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.selviro.brocast.view.CustomerKeyboard;
import com.selviro.brocast.view.dialog.DialogBuilderHolder;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.HorizontalInnerViewPager;
import com.selviro.brocast.widget.PasswordEditText;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.helper.FullyLinearLayoutManager;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The activity is its own keyboard and password-full listener. showPasswordDialog registers it on
 * the dialog's keyboard and field, so key presses land in the onKeyboard methods and a full
 * password reaches verifyPassword.
 */
public class LessonDetail1Activity extends BaseActivity<LessonDetailPresenter> implements
        CompoundButton.OnCheckedChangeListener, LessonDetailView, CustomerKeyboard
                .CustomerKeyboardListener, PasswordEditText.PasswordFullListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    HorizontalInnerViewPager mViewPager;
    @BindView(R.id.slview)
    ScrollView mSlview;
    @BindView(R.id.tv_news_address)
    TextView mTvNewsAddress;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_news_view)
    TextView mTvNewsView;
    @BindView(R.id.tv_news_ask)
    ImageView mTvNewsAsk;
    @BindView(R.id.tv_news_article_author_follow)
    TextView mTvNewsArticleAuthorFollow;
    @BindView(R.id.rv_news_article_author_introduction)
    RelativeLayout mRvNewsArticleAuthorIntroduction;
    @BindView(R.id.tv_news_article_author_introduction)
    TextView mTvNewsArticleAuthorIntroduction;
    @BindView(R.id.tv_news_article_author_introduction_center)
    TextView mTvNewsArticleAuthorIntroductionCenter;
    @BindView(R.id.iv_news_article_avater)
    CircleImageView mIvNewsArticleAvater;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.lv_lesson_larger)
    RelativeLayout mLvLessonLarger;
    @BindView(R.id.iv_lesson_larger)
    ImageView mIvLessonLarger;
    @BindView(R.id.tv_lesson_collect)
    TextView mTvLessonCollect;
    @BindView(R.id.tv_lesson_release)
    TextView mTvLessonRelease;
    @BindView(R.id.tv_lesson_total_time)
    TextView mTvLessonTotalTime;
    @BindView(R.id.rv_lesson)
    RelativeLayout mRvLesson;
    @BindView(R.id.lv_lesson_detail_list)
    LinearLayout mLvLessonDetailList;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.iv_lesson_view)
    TextView mIvLessonView;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Related-lesson adapter from the component. initViews wraps it in a slide-in animation
     * adapter for the RecyclerView, while showRelatedLessons and item clicks use this inner
     * adapter directly.
     */
    @Inject
    BaseQuickAdapter<RelatedLessonInfo> relatedLessonAdapter;
    /**
     * Receives the two intro fragments and their tab titles each time a lesson detail is shown.
     */
    @Inject
    ViewPagerAdapter pagerAdapter;

    private String columnTitle;

    private String lessonId;

    private String authorId;

    private String avatar;
    private String shareIntro;
    private String intro;
    private String videoPlayType;
    private String roomNumber;
    private String hospitalId;
    /**
     * 0 means not following, and any other value is shown as followed. It is flipped by a
     * CommonInfo result in showData and replaced by the introduction screen's result.
     */
    private int followStatus;

    private String beginTime;

    /**
     * True when the lesson's author id is the current user. Only then do play taps open the live
     * screen, and the follow button is left untouched.
     */
    private boolean isSelfAuthor = false;

    /**
     * Set in showData for a password lesson the viewer has not bought. While it is true, play taps
     * open the password dialog instead of playing.
     */
    private boolean passwordRequired = false;

    private String lessonTitle;

    private String isPlayback;
    private String lessonIntro;


    private boolean unusedFlag;
    /**
     * Parsed from the detail's status string. Values 1 and 2 choose the release-line text in
     * showData, and 3 marks a finished lesson whose play taps only show a toast.
     */
    private int liveStatus;
    private int remindType;
    private int remindStatus;
    /**
     * A value of 0, together with auth "3" and a viewer who is not the author, turns on the
     * password gate.
     */
    private int buyStatus;

    /**
     * While this is true, even the author's play taps do nothing.
     */
    private boolean purchaseBlocked;


    private boolean isFirstLoad = true;

    /**
     * Rebuilt on each showPasswordDialog call. onPasswordVerified dismisses it and resets it to
     * null.
     */
    private DialogBuilderHolder.DialogBuilder passwordDialog;
    private String authorPhone;
    private CustomerKeyboard passwordKeyboard;
    /**
     * Set only by showPasswordDialog. The keyboard callbacks write into it, so they rely on the
     * dialog having been shown first.
     */
    private PasswordEditText passwordEditText;
    private LiveCountdownTimer countdownTimer;
    /**
     * 视频直播动态变化的时间
     */
    private long countdownMillis;
    /**
     * Message code that makes countdownHandler build and start a new countdown timer.
     */
    private static final int TIME_CHANGE = 1;

    /**
     * Created with the activity, so it is bound to that thread's looper and the timer starts
     * there. onDestroy clears any messages still pending.
     */
    final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_CHANGE:
                    // The timer is built from countdownMillis at handling time. For example,
                    // has_time 90 gives 90000 ms, and the label updates every 1000 ms until
                    // onFinish shows the live text.
                    countdownTimer = new LiveCountdownTimer(countdownMillis, 1000);
                    countdownTimer.start();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail1;
    }

    @Override
    protected void initInjector() {
        // Prefixing "" turns a missing extra into the text "null" instead of a null reference, so
        // lessonId and columnTitle are never null.
        lessonId = "" + getIntent().getStringExtra("lesson_id");
        columnTitle = "" + getIntent().getStringExtra("column_title");
        PrefUtils.putString("filetype", "2");

        // The lesson id has to be read first, because the module used for injection is built with
        // it.
        LessonDetail1ActivityComponent.newBuilder().module(new LessonDetailModule(this, lessonId)).build().inject(this);
    }

    @Override
    protected void initViews() {
        // The title stays blank until showData sets the type name, and the next button shows the
        // share icon.
        mTvTitle.setText("");
        mTvNext.setText("");
        mTvNext.setBackgroundResource(R.mipmap.btn_share_white_unselect);

        PrefUtils.putBoolean("isShowCollect", false);
        SlideInBottomAnimationAdapter animatorAdapter = new SlideInBottomAnimationAdapter(relatedLessonAdapter);

        RecyclerHelper.initRecyclerView(this, mRvNewsList, true, true, animatorAdapter);

        mRvNewsArticleAuthorIntroduction.setBackgroundResource(R.color.translucent_white_0);

        relatedLessonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // checkRepeat, keyed by view id, drops repeated taps. On a fresh tap this screen
                // finishes before the chosen lesson opens, so detail pages replace each other
                // instead of stacking.
                if (!ClickThrottle.checkRepeat(view.getId())) {
                    finish();
                    // This local lessonId shadows the field and comes from the tapped item.
                    String lessonId = relatedLessonAdapter.getItem(position).getLesson_id();
                    UIHelper.toLessonDetail(LessonDetail1Activity.this, lessonId, "");
                }
            }
        });

        mTabLayout.setIndicatorColor(ViewUtils.getThemeColor());

        ViewUtils.applyTheme(mAppbarLayout);

        // The list sits inside the ScrollView, so nested scrolling is switched off. This
        // FullyLinearLayoutManager is set after RecyclerHelper's setup, which makes it the manager
        // in effect.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        mRvNewsList.setNestedScrollingEnabled(false);
        mRvNewsList.setLayoutManager(manager);
        mSlview.smoothScrollTo(0, 0);
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // Related lessons are requested at once. The detail request follows 500 ms later on a new
        // Handler, with isRefresh passed through.
        presenter.loadRelatedLessons();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadData(isRefresh);
            }
        }, 500);

    }

    @Override
    public void showRelatedLessons(List<RelatedLessonInfo> list) {
        // Only a non-empty list reveals the related-lessons block; an empty one leaves it as it
        // was.
        if (!list.isEmpty() && list.size() != 0) {
            mLvLessonDetailList.setVisibility(View.VISIBLE);
            relatedLessonAdapter.updateItems(list);
        }
    }

    @Override
    public void onPasswordVerified(LessonPasswordInfo info) {
        // A null result leaves the gate in place. Otherwise the dialog closes, passwordRequired is
        // cleared so later play taps skip the dialog, and the button text changes to immediate
        // access.
        if (info != null) {
            if (passwordDialog != null) {
                passwordDialog.dismiss();
            }
            passwordDialog = null;
            passwordRequired = false;
            mTvLessonCollect.setText(R.string.tv_lesson_immediate_access);
            // A finished lesson still unlocks, but the viewer is told that it has ended.
            if (liveStatus == 3) {
                ToastUtils.showResId(R.string.toast_liveing_end_over);
            }
        }
    }

    @Override
    public void showRemind(RemindInfo info) {
        if (info != null) {
            String remindTime = info.getRemind_time();
            if (!TextUtils.isEmpty(remindTime)) {
                // remind_time is parsed as a double and used as the format argument of the
                // reminder string. Text that is not a number makes Double.valueOf throw.
                double time = Double.valueOf(remindTime);
                DialogUtils.showMessage(this, String.format(getResources().getString(R.string.tv_lesson_remind), time));
            }
        }
    }

    @Override
    public void showData(Object t) {
        if (t instanceof LessonDetailInfo) {
            LessonDetailInfo lessonDetailInfo = (LessonDetailInfo) t;
            isPlayback = lessonDetailInfo.getIs_dianbo();

            String liveStatusStr = lessonDetailInfo.getStatus();
            // An empty status keeps the previous liveStatus, which is 0 on the first load. A
            // non-numeric status makes Integer.valueOf throw.
            if (!TextUtils.isEmpty(liveStatusStr)) {
                liveStatus = Integer.valueOf(liveStatusStr);
            }

            remindType = lessonDetailInfo.getIs_tixing();
            remindStatus = lessonDetailInfo.getIs_remind();
            buyStatus = lessonDetailInfo.getIs_buy();

            authorId = lessonDetailInfo.getAuthor_id();
            authorPhone = lessonDetailInfo.getAuthor_phone();
            // Drives password gating, whether the follow button is shown, and whether play taps
            // open the live screen.
            isSelfAuthor = PrefStore.isCurrentUser(authorId);
            intro = lessonDetailInfo.getIntro();
            videoPlayType = lessonDetailInfo.getVideo_play_type();
            roomNumber = lessonDetailInfo.getRoom_number();
            hospitalId = lessonDetailInfo.getHospital_id();

            // resizeView's result is cast to ImageView and receives the cover picture.
            ImageView currentView = (ImageView) resizeView(mIvLessonLarger, false, false);

            ImageLoader.loadImage(this, lessonDetailInfo.getPic(), currentView, ImageOptions.getOptions(1), 1);
            // A missing title or intro is stored as "" so later uses need no null check.
            lessonTitle = TextUtils.isEmpty(lessonDetailInfo.getTitle()) ? "" : lessonDetailInfo.getTitle();
            lessonIntro = TextUtils.isEmpty(lessonDetailInfo.getLesson_intro()) ? "" : lessonDetailInfo.getLesson_intro();
            mIvLessonView.setText(TextUtils.isEmpty(lessonDetailInfo.getAuth_text()) ? "" :
                    lessonDetailInfo.getAuth_text());

            if (!TextUtils.isEmpty(lessonDetailInfo.getAuth())) {
                // Password gate: auth "3", a viewer other than the author, and buyStatus 0
                // together require the lesson password. If any of these fails, the button keeps
                // its normal text.
                if (!isSelfAuthor && lessonDetailInfo.getAuth().equals("3") && buyStatus == 0) {
                    passwordRequired = true;
                    mTvLessonCollect.setText(R.string.tv_common_password_entry);
                }
            }

            beginTime = lessonDetailInfo.getBegin_time();
            long hasTime = lessonDetailInfo.getHas_time();
            // has_time is in seconds, so 90 becomes 90000 ms for the countdown.
            countdownMillis = hasTime * 1000;
            
            // With status 1, a begin time and no playback, has_time decides the text: -1 shows the
            // begin time, a value above 0 starts the countdown (300 gives five minutes), and 0 or
            // any other negative shows the live text. Status 2 shows the begin time. Anything else
            // shows the total length.
            if (liveStatus == 1 && !TextUtils.isEmpty(beginTime) && !isPlayback.equals("1")) {
                mTvLessonRelease.setVisibility(View.VISIBLE);
                mTvLessonTotalTime.setVisibility(View.GONE);
                if (hasTime == -1) {
                    mTvLessonRelease.setText(getString(R.string.tv_common_live_time) + beginTime);
                } else if (hasTime > 0) {
                    Message msg = Message.obtain();
                    msg.what = TIME_CHANGE;
                    countdownHandler.sendMessage(msg);
                } else {
                    mTvLessonRelease.setText(getString(R.string.tv_common_liveing));
                }
            } else if (liveStatus == 2 && !isPlayback.equals("1")) {
                mTvLessonRelease.setText(getString(R.string.tv_common_live_time) + beginTime);
            } else {
                // An empty length or "0" leaves both the release and total-time lines as they
                // were.
                if (!TextUtils.isEmpty(lessonDetailInfo.getTime_length()) && !lessonDetailInfo.getTime_length().equals
                        ("0")) {
                    mTvLessonRelease.setVisibility(View.GONE);
                    mTvLessonTotalTime.setVisibility(View.VISIBLE);
                    mTvLessonTotalTime.setText(getString(R.string.tv_lesson_video_total_time) + lessonDetailInfo
                            .getTime_length());
                }
            }

            avatar = lessonDetailInfo.getAvatar();
            shareIntro = lessonDetailInfo.getShare_intro();
            ImageLoader.loadImage(this, lessonDetailInfo.getAvatar(), mIvNewsArticleAvater, ImageOptions.getOptions(0));

            if (!TextUtils.isEmpty(lessonDetailInfo.getNickname())) {
                mTvNewsArticleAuthorIntroduction.setText(getResources().getText(R.string.tv_common_auther_name) +
                        lessonDetailInfo.getNickname());
            }

            // 地址
            String business = lessonDetailInfo.getBusiness();
            if (!TextUtils.isEmpty(business)) {
                mTvNewsAddress.setText(business);
            }


            // 关注逻辑
            if (!isSelfAuthor) {
                // Only for another author's lesson is the stored follow state drawn and the button
                // made visible.
                followStatus = lessonDetailInfo.getIs_follow();
                mTvNewsArticleAuthorFollow.setVisibility(View.VISIBLE);
                updateFollowButton(followStatus);
            }

            mTvNewsView.setText(lessonDetailInfo.getSign_up_count() + "人");
            mTvTitle.setText(lessonDetailInfo.getTypename() + "");

            // Reveals the scroll view and bottom bar now that real content exists.
            showContentView();


            // The tab fragments are rebuilt on every detail result. The first gets the lesson
            // intro and the second the author intro, both under the "lessonintro" key, in the same
            // order as the titles given to the adapter.
            ArrayList<Fragment> listFragment = new ArrayList<>();
            LessonDetailFragment fragment0 = new LessonDetailFragment();
            LessonDetailFragment fragment1 = new LessonDetailFragment();
            Bundle bundle0 = new Bundle();
            bundle0.putString("lessonintro", lessonDetailInfo.getLesson_intro());
            Bundle bundle1 = new Bundle();
            bundle1.putString("lessonintro", intro);
            fragment0.setArguments(bundle0);
            fragment1.setArguments(bundle1);
            listFragment.add(fragment0);
            listFragment.add(fragment1);
            pagerAdapter.setData(listFragment, new String[]{"视频简介", "讲师简介"});
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setViewPager(mViewPager);

            presenter.checkPassword(lessonDetailInfo.getTitle(), lessonDetailInfo.getShare_intro());

            // The ask icon is shown only when the stored IM permission equals "1".
            if (PrefStore.getImAuth().equals("1")) {
                mTvNewsAsk.setVisibility(View.VISIBLE);
            } else {
                mTvNewsAsk.setVisibility(View.GONE);
            }

        } else if (t instanceof CommonInfo) {
            // A CommonInfo here is taken as the follow reply: 0 becomes 1 and any other value
            // becomes 0, then the button is redrawn. For example, following (1) and then tapping
            // gives 0.
            if (followStatus == 0) {
                followStatus = 1;
            } else {
                followStatus = 0;
            }
            updateFollowButton(followStatus);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void onKeyboardNumberInput(String text) {
        // Each key press appends to the dialog's password field. The delete and clear callbacks
        // below edit the same field.
        passwordEditText.addPassword(text);
    }

    @Override
    public void onKeyboardDelete() {
        passwordEditText.deletePassword();
    }

    @Override
    public void onKeyboardClear() {
        passwordEditText.clearPassword();
    }

    @Override
    public void verifyPassword(String password) {
        // Only the MD5 hash of the typed password is passed to the presenter's detail request.
        presenter.loadLessonDetail(Md5Utils.md5(password));
    }

    /**
     * 显示键盘
     */
    private void showPasswordDialog() {
        // The dialog spans the full width and slides up from the bottom. Its close button only
        // dismisses it, so passwordRequired stays set.
        passwordDialog = new DialogBuilderHolder.DialogBuilder(this)
                .fullWidth()
                .fromBottom()
                .setContentView(R.layout.dialog_customer_keyboard);
        passwordDialog.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
        passwordDialog.create().show();
        passwordKeyboard = (CustomerKeyboard) passwordDialog.getView(R.id.custom_key_board);
        passwordKeyboard.setOnCustomerKeyboardClickListener(this);
        passwordEditText = (PasswordEditText) passwordDialog.getView(R.id.password_edit_text);
        passwordEditText.setOnPasswordFullListener(this);
        TextView tvPhone = (TextView) passwordDialog.getView(R.id.tv_password_phone);
        tvPhone.setText(TextUtils.isEmpty(authorPhone) ? "" : authorPhone);
        ViewUtils.applyThemeColor(tvPhone);
        // The call button closes the dialog and opens the dialer with the author's number. With no
        // number it only shows a toast.
        passwordDialog.setOnClickListener(R.id.tv_password_call_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
                if (!TextUtils.isEmpty(authorPhone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + authorPhone);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    ToastUtils.show("暂时不能拨打");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When no HomeActivity is left in the stack, home is opened with the stored token, so
        // going back lands on the home screen.
        finish();
        if (!ActivityStack.getInstance().hasActivityOfClass(HomeActivity.class)) {
            UIHelper.toHome(this, PrefUtils.getString("token"));
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to UMShareAPI before this screen checks its own request
        // codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 107 with lessonStatus true marks the lesson ended (liveStatus 3), which stops the
            // countdown and from then on blocks play in onClick.
            if (requestCode == UIHelper.REQUEST_CODE_LESSON_LIVE) {
                if (null != data) {
                    boolean lessonStatus = data.getBooleanExtra("lessonStatus", false);
                    if (lessonStatus) {
                        liveStatus = 3;
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                        }
                        mTvLessonRelease.setText(getString(R.string.tv_common_live_time_end));
                    }
                }
            } else if (requestCode == UIHelper.REQUEST_CODE_MINE_INTRODUCTION) {
                if (null != data) {
                    // The introduction screen returns the current follow state. A missing extra
                    // counts as 0, not following.
                    followStatus = data.getIntExtra("is_follow", 0);
                    updateFollowButton(followStatus);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and clearing the handler's queue stop a pending TIME_CHANGE or a
        // running tick from touching views after destroy.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.bottom_nav, R.id.lv_lesson_larger, R.id.rv_news_article_author_introduction, R.id
            .tv_news_article_author_follow, R.id.tv_news_article_author_introduction_center, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_nav:
                // Play taps check the password gate first, then the finished-lesson toast. After
                // that, only the author with purchaseBlocked false opens the live screen, and
                // other viewers get no action.
                if (passwordRequired) {
                    showPasswordDialog();
                } else {
                    if (liveStatus == 3) {
                        ToastUtils.showResId(R.string.toast_liveing_end_over);
                    } else {
                        if (isSelfAuthor) {
                            if (!purchaseBlocked) {
                                UIHelper.toLessonLive(this, lessonId, lessonTitle);
                            }
                        }
                    }
                }
                break;
            // The cover follows the same rules as the bottom bar.
            case R.id.lv_lesson_larger:
                if (passwordRequired) {
                    showPasswordDialog();
                } else {
                    if (liveStatus == 3) {
                        ToastUtils.showResId(R.string
                                .toast_liveing_end_over);
                    } else {
                        if (isSelfAuthor) {
                            if (!purchaseBlocked) {
                                UIHelper.toLessonLive(this, lessonId, lessonTitle);
                            }
                        }
                    }
                }
                break;
            case R.id.rv_news_article_author_introduction:
                // The author opens their own introduction from the saved login info, and nothing
                // happens without it. Other authors' pages open for a result, so onActivityResult
                // can update the follow button.
                if (isSelfAuthor) {
                    LoginInfo info = PrefStore.getLoginInfo();
                    if (info != null) {
                        UIHelper.toMineIntroduction(this, false, 0,
                                info.getUser_id(), info.getAvatar_url(), info.getNickname(), info.getUsersex(), info
                                        .getCity(), info.getIntro());
                    }
                } else {
                    UIHelper.toMineIntroductionForResult(this, false, authorId);
                }
                break;
            case R.id.tv_news_article_author_follow:
                // The current followStatus is sent along, and showData flips the state when a
                // CommonInfo comes back.
                presenter.loadLessonVideo(authorId, followStatus);
                break;
            case R.id.tv_news_article_author_introduction_center:
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * 0 shows the enabled follow text in the theme colour. Any other value shows the disabled
     * unfollow text in hint black.
     */
    private void updateFollowButton(int state) {
        if (state == 0) {
            mTvNewsArticleAuthorFollow.setText(R.string.tv_common_auther_follow);
            ViewUtils.setEnabledStyle(mTvNewsArticleAuthorFollow, true);
            ViewUtils.applyThemeColor(mTvNewsArticleAuthorFollow);
        } else {
            ViewUtils.setEnabledStyle(mTvNewsArticleAuthorFollow, false);
            mTvNewsArticleAuthorFollow.setText(R.string.tv_common_auther_unfollow);
            mTvNewsArticleAuthorFollow.setTextColor(getResources().getColor(R.color.common_hintext_black));
        }
    }

    /**
     * 直播动态变化秒表
     */
    class LiveCountdownTimer extends CountDownTimer {

        public LiveCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When the countdown runs out, the release line switches to the live text.
         */
        @Override
        public void onFinish() {
            mTvLessonRelease.setText(getString(R.string.tv_common_liveing));
        }

        /**
         * Each tick rewrites the release line in red as the formatted remaining time plus the
         * countdown suffix.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            String cuntTime = DateUtils.formatCountdown(millisUntilFinished);
            mTvLessonRelease.setText(cuntTime + getString(R.string.tv_common_live_cunt_time));
            mTvLessonRelease.setTextColor(getResources().getColor(R.color.common_red));
        }
    }

    private void showContentView() {
        // Only an INVISIBLE scroll view is revealed, so a GONE one stays hidden and repeat calls
        // change nothing.
        if (mSlview.getVisibility() == View.INVISIBLE) {
            mSlview.setVisibility(View.VISIBLE);
            mBottomNav.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int itemId = item.getItemId();
        // The toolbar's home button goes through onBackPressed, so it also returns to home when
        // needed.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
