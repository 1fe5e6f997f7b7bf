/*
 * Runs a one-hour fetal movement count and submits the result as a record. The first tap on the
 * indicator starts a run through the Handler: it stamps the start time, counts the tap as a
 * movement and starts a countdown timer whose ticks come back as messages. Later taps count as
 * movements only after MAX_CLICK_COUNT ticks since the last counted one, while every tap counts as
 * a click. When the timer finishes, the counts go to the presenter and resetCounter returns to
 * idle; cancelling resets without submitting. Most state changes run in handleMessage, one message
 * at a time in posting order.
 */
package com.selviro.brocast.module.mine.toolsDetail.fetalMovement;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.AddRecordInfo;
import com.selviro.brocast.api.bean.RecordDataInfo;
import com.selviro.brocast.api.bean.RecordListInfo;
import com.selviro.brocast.di.component.DaggerFetalMovementComponent;
import com.selviro.brocast.di.module.FetalMovementModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsView;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.DateUtils;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.widget.RippleZoomView;

import java.util.List;

/**
 * 胎动
 */

public class FetalMovementActivity extends BaseActivity<RequestPresenter> implements OvulationToolsView {
    /**
     * Run length passed to the timer, 3,600,000 ms, which matches the 60:00 shown after a reset.
     */
    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;   // 一小时的毫秒数
    /**
     * Compared with tickCount; with the 1000 ms tick interval, 300 ticks is about five minutes
     * between counted movements.
     */
    private static final int MAX_CLICK_COUNT = 300;     // 两次胎动之间至少经过的计时次数（秒）
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rb_fetal_movement_indicator)
    RippleZoomView mRbFetalMovementIndicator;
    @BindView(R.id.rv_fetal_movement_indicator)
    ImageView mRvFetalMovementIndicator;
    @BindView(R.id.tv_fetal_movement_test)
    TextView mTvFetalMovementTest;
    @BindView(R.id.tv_fetal_movement_times)
    TextView mTvFetalMovementTimes;
    @BindView(R.id.tv_fetal_movement_end_times)
    TextView mTvFetalMovementEndTimes;
    @BindView(R.id.tv_fetal_movement_actual_clicks)
    TextView mTvFetalMovementActualClicks;
    @BindView(R.id.tv_fetal_movement_click)
    TextView mTvFetalMovementClick;
    @BindView(R.id.tv_fetal_movement_des)
    TextView mTvFetalMovementDes;
    @BindView(R.id.tv_movement_indicator_cacle)
    TextView mTvMovementIndicatorCacle;
    @BindView(R.id.tv_tools_ovulation_tools_help)
    TextView mTvToolsOvulationToolsHelp;
    // 是否是空闲的（没有正在监测）
    private boolean idle = true;
    // 是否已经过足够的时间，可以记录下一次胎动
    private boolean limitReached = false;
    // 点击次数
    private int clickCount;
    // 胎动的次数
    private int movementCount;
    // 计时器
    private MovementCountDownTimer timer;
    // 上次记录胎动后计时器跳动的次数
    private int tickCount;
    /**
     * Time part of the run's start, set in message 0 and cleared to an empty string by
     * resetCounter.
     */
    private String startTime;
    /**
     * Read from the 'tools_id' extra, sent as tools_id and parsed with Integer.valueOf in message
     * 3, so it must hold a decimal integer string.
     */
    private String toolsId;
    private String toolsName;
    /**
     * Passed on to the help screen when the help link is tapped.
     */
    private String messageContent;
    /**
     * Set when back hides the task during a run; onRecordAdded then skips opening the record list.
     */
    private boolean sentToBackground;
    // 监测是否已经被取消
    private boolean cancelled;

    /**
     * Messages: 0 starts a run, 1 is a tap during a run, 2 is a cancel, 3 submits the finished
     * run, and 4 is a timer tick whose obj is the remaining milliseconds.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // 当前正在监测（不在空闲状态）
                idle = false;
                // Cleared at every start so a cancel from an earlier run does not block this run's
                // submission.
                cancelled = false;
                // The record's start time is the moment the run starts (HH:mm:ss), not its end.
                String date = DateUtils.getCurrentDateTime();
                if (!TextUtils.isEmpty(date)) {
                    // Takes the token after the first space; a non-empty date without a space
                    // would make str[1] throw.
                    String str[] = date.split(" ");
                    startTime = str[1];
                }
                // The tap that starts the run counts as the first movement; clickCount was already
                // raised in onClick.
                movementCount++;
                mTvFetalMovementTimes.setText(movementCount + "次");
                mTvFetalMovementActualClicks.setText(clickCount + "次");
                mTvFetalMovementDes.setVisibility(View.VISIBLE);
                mTvFetalMovementClick.setVisibility(View.VISIBLE);
                // Keeps the screen on for the whole run; resetCounter and onDestroy clear the
                // flag.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // A fresh timer for each run; resetCounter cancels and clears the previous one.
                timer = new MovementCountDownTimer(ONE_HOUR_MILLIS, 1000);
                timer.start();

            } else if (msg.what == 1) {

                // Example: a tap 120 ticks after the last counted movement only raises the click
                // count and shows a toast; a tap after 300 ticks adds a movement and restarts the
                // tick count from 0.
                if (limitReached) {
                    movementCount++;
                    tickCount = 0;
                    limitReached = false;
                    mTvFetalMovementTimes.setText(movementCount + "次");
                } else {
                    ToastUtils.showResId(R.string.tv_tools_fetalmovement_des);
                }
                mTvFetalMovementActualClicks.setText(clickCount + "次");

            } else if (msg.what == 2) {

                resetCounter();

            } else if (msg.what == 3) {
                // A loading indicator is shown before the record request is sent.
                showLoading();

                // Counts are copied into the JSON before resetCounter below zeroes them, so this
                // order must stay.
                RecordDataInfo recordDataInfo = new RecordDataInfo();
                recordDataInfo.setFetalMovementTimes(movementCount + "");
                recordDataInfo.setClickTimes(clickCount + "");
                String mRecordData = new Gson().toJson(recordDataInfo);
                params.put("tools_id", toolsId);
                params.put("start_time", startTime);
                params.put("record_data", mRecordData);
                // The numeric tool id selects the request in the presenter; the result returns
                // through onRecordAdded.
                presenter.request(Integer.valueOf(toolsId), params);

                resetCounter();
            } else if (msg.what == 4) {
                // Counts ticks since the last counted movement; message 1 and resetCounter set it
                // back to 0.
                tickCount++;

                // obj is the Long remaining time from onTick, split into days, hours, minutes and
                // seconds by successive subtraction and division.
                long millisUntilFinished = (Long) msg.obj;

                // 总共的毫秒数
                long millis = millisUntilFinished;
                // 天
                long day = millis / (24 * 60 * 60 * 1000);
                // 小时
                long hour = (millis - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                // 分
                long minute = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                // 秒
                long second = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;

                // Once set, limitReached stays true until a counted movement or a reset clears it.
                if (tickCount >= MAX_CLICK_COUNT)
                    limitReached = true;
                // Zero-pads each part to two digits; for 65,000 ms left, minute 1 and second 5
                // give 01:05. Hours are not shown.
                String time = (minute >= 10 ? minute : "0" + minute) + ":" + (second >= 10 ? second : "0" + second);
                mTvFetalMovementEndTimes.setText(time);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fetalmovement;
    }

    @Override
    protected void initInjector() {
        toolsId = getIntent().getStringExtra("tools_id");
        toolsName = getIntent().getStringExtra("tools_name");
        messageContent = getIntent().getStringExtra("message_content");
        FetalMovementModule fetalMovementModule = new FetalMovementModule(this, toolsId);
        DaggerFetalMovementComponent.builder().fetalMovementModule(fetalMovementModule).build().inject(this);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(toolsName);
        mTvRight.setText(R.string.tv_tools_fetalmovement_all_rules);
    }

    @Override
    protected void loadData(boolean isPulldown) {

    }


    @OnClick({R.id.tv_tools_ovulation_tools_help, R.id.rv_fetal_movement_indicator, R.id.tv_movement_indicator_cacle, R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tools_ovulation_tools_help:
                UIHelper.toOvulationToolsHelp(this, messageContent, true);
                break;
            case R.id.rv_fetal_movement_indicator:

                // Every tap on the indicator raises clickCount before its message is posted,
                // including the first tap and the rejected ones.
                clickCount++;

                // idle decides whether this tap starts a run (message 0) or is a tap during one
                // (message 1).
                if (idle) {

                    Message message = Message.obtain();
                    message.what = 0;
                    handler.sendMessage(message);

                } else {

                    Message message = Message.obtain();
                    message.what = 1;
                    handler.sendMessage(message);
                }

                break;
            case R.id.tv_movement_indicator_cacle:
                // Only offered during a run; cancelled is set before the reset so the onFinish
                // called from resetCounter does not submit.
                if (!idle) {
                    DialogUtils.showConfirmDialog(this, R.string.tv_tools_fetalmovment_tools_cacle_running, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelled = true;
                            Message message = Message.obtain();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    });
                }
                break;
            case R.id.iv_back:
                // With a running timer the task is moved to the back so the countdown continues;
                // without one the screen simply finishes.
                if (timer != null) {
                    sentToBackground = true;
                    moveTaskToBack(true);
                } else {
                    sentToBackground = false;
                    finish();
                }
                break;
            case R.id.tv_right:
                // Opens the record list with the flag set to true.
                UIHelper.toFetalMovementRule(this, toolsId, true);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // onFinish is called after cancel; any message it posts is removed by
        // removeCallbacksAndMessages below, so no record is submitted from here.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns to idle: zeroes counts and ticks, restores the 60:00 and placeholder texts, hides
     * the run hints, releases the screen-on flag and stops the timer. The onFinish call here posts
     * a submission only when ClickThrottle.checkRepeat(0) returns false and cancelled is false.
     */
    private void resetCounter() {
        // 恢复初始状态

        startTime = ("");
        tickCount = 0;
        movementCount = 0;
        clickCount = 0;
        // With idle back to true, the next indicator tap starts a new run.
        idle = true;
        limitReached = false;
        mTvFetalMovementTimes.setText(R.string.tv_tools_fetalmovement_times);
        mTvFetalMovementEndTimes.setText("60:00");
        mTvFetalMovementActualClicks.setText(clickCount + "次");
        mTvFetalMovementDes.setVisibility(View.INVISIBLE);
        mTvFetalMovementClick.setVisibility(View.INVISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
    }

    /**
     * A CountDownTimer whose callbacks only post messages, leaving all counting and view updates
     * to the handler.
     */
    class MovementCountDownTimer extends CountDownTimer {
        public MovementCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 倒计时结束, 提交之前做防重复提交校验
            boolean repetition = ClickThrottle.checkRepeat(0);
            // A cancelled run, or a repeat reported by ClickThrottle, posts nothing, so nothing is
            // submitted.
            if (!repetition && !cancelled) {
                Message message = Message.obtain();
                message.what = 3;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Each tick forwards the remaining milliseconds as message 4.
            Message message = Message.obtain();
            message.what = 4;
            message.obj = millisUntilFinished;
            handler.sendMessage(message);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as the back button: a running timer keeps the run alive in the background,
            // otherwise the screen finishes. The key is consumed either way.
            if (timer != null) {
                sentToBackground = true;
                moveTaskToBack(true);
            } else {
                sentToBackground = false;
                finish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void onRecordAdded(AddRecordInfo addRecordInfo) {
        // After a submission, the record list opens only if the run was not sent to the
        // background.
        if (!sentToBackground)
            UIHelper.toFetalMovementRule(this, toolsId, true);
    }

    @Override
    public void onRecordListLoaded(List<RecordListInfo> recordListInfoList) {

    }

}
