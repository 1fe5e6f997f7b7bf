/*
 * Shows one lesson's detail screen and controls entry to its live session. Intent extras supply
 * the lesson id and toolbar title, and loading asks the LessonDetailPresenter for related lessons.
 * Taps on the bottom bar or large image open the password dialog while isLocked is set, show an
 * ended toast when lessonStatus is 3, and otherwise open the live screen for a logged-in, unpaid
 * user. The dialog's keypad feeds the password box through the keyboard callbacks, and a non-null
 * LessonPasswordInfo unlocks the lesson. A main-thread Handler starts a one-second countdown that
 * rewrites the release label and is cancelled on destroy.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.utils.Md5Utils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.view.CustomerKeyboard;
import com.selviro.brocast.view.dialog.DialogBuilderHolder.DialogBuilder;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.PasswordEditText;
import com.selviro.brocast.widget.RecyViewScrollView;

import java.util.List;

/**
 * Receives presenter results as a LessonDetailView and listens to the custom keypad and the
 * password box; the onCheckedChanged body is empty.
 */
public class LessonDetailActivity extends BaseSwipeBackActivity<LessonDetailPresenter> implements CompoundButton.OnCheckedChangeListener, LessonDetailView, CustomerKeyboard.CustomerKeyboardListener, PasswordEditText.PasswordFullListener {
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.iv_lesson_avater)
    CircleImageView mIvLessonAvater;
    @BindView(R.id.iv_lesson_larger)
    ImageView mIvLessonLarger;
    @BindView(R.id.iv_lesson_view)
    TextView mIvLessonView;
    @BindView(R.id.lv_lesson_larger)
    RelativeLayout mLvLessonLarger;
    @BindView(R.id.rv_lesson_author_introduction)
    RelativeLayout mRvLessonAuthorIntroduction;
    @BindView(R.id.rv_lesson_receiveer)
    RelativeLayout mRvLessonReceiveer;
    @BindView(R.id.rv_lesson_total_participation)
    RelativeLayout mRvLessonTotalParticipation;
    @BindView(R.id.rv_lesson_video_detail)
    RelativeLayout mRvLessonVideoDetail;
    @BindView(R.id.rv_lesson_video_start_time)
    RelativeLayout mRvLessonVideoStartTime;
    @BindView(R.id.rv_lesson_video_total_time)
    RelativeLayout mRvLessonVideoTotalTime;
    @BindView(R.id.slview)
    RecyViewScrollView mSlview;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_lesson_author)
    TextView mTvLessonAuthor;
    @BindView(R.id.tv_lesson_collect)
    TextView mTvLessonCollect;
    @BindView(R.id.tv_lesson_name_author)
    TextView mTvLessonNameAuthor;
    @BindView(R.id.tv_lesson_receiveer)
    TextView mTvLessonReceiveer;
    @BindView(R.id.tv_lesson_release)
    TextView mTvLessonRelease;
    @BindView(R.id.tv_lesson_title)
    TextView mTvLessonTitle;
    @BindView(R.id.tv_lesson_total_participation)
    TextView mTvLessonTotalParticipation;
    @BindView(R.id.tv_lesson_video_start_time)
    TextView mTvLessonVideoStartTime;
    @BindView(R.id.tv_lesson_video_total_time)
    TextView mTvLessonVideoTotalTime;
    /**
     * False by default, so the live screen and the logged-in author branch stay off until it is
     * set.
     */
    private boolean loggedIn = false;
    private String lessonId;
    private String columnTitle;
    /**
     * Length in milliseconds given to each new countdown when the handler receives message 1.
     */
    private long remainingMillis;
    private LiveCountdownTimer countDownTimer;
    private String lessonKey;
    /**
     * While true, taps on the bottom bar or large image open the password dialog instead of the
     * live screen; onPasswordVerified clears it.
     */
    private boolean isLocked = false;
    private boolean isFirstLoad = true;
    private CustomerKeyboard customerKeyboard;
    private PasswordEditText passwordEditText;
    private DialogBuilder dialogBuilder;
    /**
     * Value 3 is treated as ended: taps then show the ended toast, and onActivityResult sets 3
     * when the live screen reports an ended lesson.
     */
    private int lessonStatus;
    private String lessonVideoUrl;
    private int releaseTime;
    private String loginUrl;
    private int participantCount;
    private int collectCount;
    private String savedText;
    /**
     * Shown in the password dialog and dialed from its call button; when empty, the call button
     * only shows a toast.
     */
    private String servicePhone;
    private String unusedText;
    private boolean isPaid;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;

    }

    @Override
    protected void initInjector() {
        // getStringExtra gives null for a missing extra; columnTitle becomes the toolbar title.
        lessonId = getIntent().getStringExtra("lesson_id");
        columnTitle = getIntent().getStringExtra("column_title");
        // Writes file type "2" into preferences each time the activity is set up.
        PrefUtils.putString("filetype", "2");
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar, true, columnTitle);
        // Resets the isShowCollect preference to false whenever this screen's views are built.
        PrefUtils.putBoolean("isShowCollect", false);
    }

    @Override
    public void showRemind(RemindInfo remindInfo) {

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    protected void loadData(boolean isRefresh) {
        //相关直播课程
        presenter.loadRelatedLessons();
    }

    /**
     * 显示相关课程
     */
    @Override
    public void showRelatedLessons(List<RelatedLessonInfo> relatedLessonInfos) {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void onKeyInput(String number) {
        // passwordEditText is assigned in showPasswordDialog, where the keypad calling these three
        // methods is also created, so input only arrives once the dialog is open.
        passwordEditText.addPassword(number);
    }

    @Override
    public void onDeleteKey() {
        passwordEditText.deletePassword();
    }

    @Override
    public void onClearKey() {
        passwordEditText.clearPassword();
    }

    @Override
    public void showMessage(String text) {
        // Hashes the given text with Md5Utils.md5 and hands the digest to loadLessonDetail, so
        // only the digest reaches the presenter.
        presenter.loadLessonDetail(Md5Utils.md5(text));
    }

    @Override
    public void onPasswordVerified(LessonPasswordInfo info) {
        // A null result leaves the dialog open and the lesson locked.
        if (info != null) {
            if (null != dialogBuilder) {
                dialogBuilder.dismiss();
            }
            // Dropping the reference means the next locked tap builds a fresh dialog in
            // showPasswordDialog.
            dialogBuilder = null;
            isLocked = false;
            mTvLessonCollect.setText(R.string.tv_lesson_immediate_access);
            // An unlocked lesson that has already ended shows the ended toast right away.
            if (lessonStatus == 3) {
                ToastUtils.showResId(R.string.toast_liveing_end_over);
            }
        }
    }

    /**
     * tv_lesson_introduction is bound here but has no case in the switch, so its clicks do
     * nothing.
     */
    @OnClick({R.id.bottom_nav, R.id.lv_lesson_larger, R.id.rv_lesson_video_detail, R.id.rv_lesson_author_introduction, R.id.tv_lesson_introduction})
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in order: lock, then ended status, then login and paid state; a
            // logged-out user or a paid user gets no action.
            case R.id.bottom_nav:
                if (isLocked) {
                    showPasswordDialog();
                } else {
                    if (lessonStatus == 3) {//已结束
                        ToastUtils.showResId(R.string.toast_liveing_end_over);
                    } else {
                        if (loggedIn && !isPaid) {
                            UIHelper.toLessonLive(this, lessonId, lessonKey);
                        }
                    }
                }
                break;
            // Same checks as the bottom bar; the inner break in the else branch just leaves the
            // switch early.
            case R.id.lv_lesson_larger:
                if (isLocked) {
                    showPasswordDialog();
                } else {
                    if (lessonStatus == 3) {//已结束
                        ToastUtils.showResId(R.string.toast_liveing_end_over);
                    } else {
                        if (loggedIn && !isPaid) {
                            UIHelper.toLessonLive(this, lessonId, lessonKey);
                        } else {
                            // Nothing to open from this case.
                            break;
                        }
                    }
                }
                break;
            case R.id.rv_lesson_author_introduction:
                // A logged-in user opens the introduction screen filled from the stored LoginInfo,
                // skipped when none is stored; otherwise the screen opens for a result with
                // loginUrl.
                if (loggedIn) {
                    LoginInfo loginInfo = PrefStore.getLoginInfo();
                    if (loginInfo != null) {
                        UIHelper.toMineIntroduction(this, false, 0, loginInfo.getUser_id(), loginInfo.getAvatar_url(), loginInfo.getNickname(),
                                loginInfo.getUsersex(), loginInfo.getCity(), loginInfo.getIntro());
                    }
                } else {
                    UIHelper.toMineIntroductionForResult(this, false, loginUrl);
                }
                break;
            case R.id.rv_lesson_video_detail:
                // Opens the video detail screen whether or not the lesson is locked, passing
                // isLocked along with the key and video URL.
                UIHelper.toLessonDetailVideo(this,lessonId,isLocked,lessonKey,lessonVideoUrl);
                break;
        }
    }


    /**
     * 弹出密码键盘
     */
    private void showPasswordDialog() {
        // Builds a new full-width dialog sliding from the bottom on every call and keeps it in
        // dialogBuilder, replacing any earlier one.
        dialogBuilder = new DialogBuilder(this).fullWidth().fromBottom()
                .setContentView(R.layout.dialog_customer_keyboard);

        dialogBuilder.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

        dialogBuilder.create().show();

        //初始化自定义键盘 及键盘事件
        customerKeyboard = (CustomerKeyboard) dialogBuilder.getView(R.id.custom_key_board);
        // Routes key presses to onKeyInput, onDeleteKey and onClearKey in this activity.
        customerKeyboard.setOnCustomerKeyboardClickListener(this);

        //密码编辑框初始化
        passwordEditText = (PasswordEditText) dialogBuilder.getView(R.id.password_edit_text);
        // When the box fills up, this activity is told through its PasswordFullListener callback.
        passwordEditText.setOnPasswordFullListener(this);

        //客服电话初始化
        TextView tvServicePhone = (TextView) dialogBuilder.getView(R.id.tv_password_phone);
        ViewUtils.applyStyle(tvServicePhone);
        tvServicePhone.setText(servicePhone);

        //拨打电话事件
        dialogBuilder.setOnClickListener(R.id.tv_password_call_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                if (!TextUtils.isEmpty(servicePhone)) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call; the dialog is dismissed first in both branches.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + servicePhone));
                    startActivity(intent);
                } else {
                    ToastUtils.show("暂时不能拨打");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the live screen is handled; the lessonStatus extra
        // defaults to false, so a missing extra changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UIHelper.REQUEST_CODE_LESSON_LIVE:
                    if (data != null && data.getBooleanExtra("lessonStatus", false)) {
                        lessonStatus = 3;
                        mTvLessonRelease.setText(getString(R.string.tv_common_live_time_end));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    //直播课程倒计时
    class LiveCountdownTimer extends CountDownTimer {

        public LiveCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs when the countdown reaches zero and switches the label to the live-now text.
         */
        @Override
        public void onFinish() {
            mTvLessonRelease.setText(getString(R.string.tv_common_liveing));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Splits the remaining time into days, hours, minutes and seconds, but only minutes
            // and seconds go into the label; for 3,725,000 ms: day 0, hour 1, the remaining
            // 125,000 ms give min 2 and s 5, shown as 2分5秒 plus the countdown suffix.
            long day = millisUntilFinished / (24 * 60 * 60 * 1000);
            long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
            long s = ((millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000;

            String diffTime = min + "分" + s + "秒";
            mTvLessonRelease.setText(diffTime + getString(R.string.tv_common_live_cunt_time));
            // Red is set on every tick; onFinish changes only the text, so the colour stays red.
            mTvLessonRelease.setTextColor(getResources().getColor(R.color.common_red));
        }
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses the
     * main thread's looper and the timer it starts calls back on that thread.
     */
    final Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 starts a new countdown from remainingMillis with one-second ticks; any
                // other value is ignored.
                case 1:
                    countDownTimer = new LiveCountdownTimer(remainingMillis, 1000);
                    countDownTimer.start();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from touching the destroyed views, and
        // clearing queued messages keeps a pending message 1 from starting a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }
}
