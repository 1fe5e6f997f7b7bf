/*
 * Times contractions: one tap on the start area runs a per-second timer, and a second tap stops it
 * and saves the run. Today's records are shown in an expandable list. The timer ticks on a
 * background thread, but every update is posted to the UI thread, where elapsedSeconds, running
 * and the hint text change. startTime and endTime link runs: the endTime of one run is the
 * reference for the gap shown and saved with the next. Saving builds JSON of duration and interval
 * and sends it through presenter.request. Results come back through onRecordAdded and
 * onRecordListLoaded, which post to a handler that updates mData and the list adapter.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulation;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.OvulationToolsExpandableAdapter;
import com.selviro.brocast.api.bean.AddRecordInfo;
import com.selviro.brocast.api.bean.RecordDataInfo;
import com.selviro.brocast.api.bean.RecordListInfo;
import com.selviro.brocast.component.OvulationToolsComponentImpl;
import com.selviro.brocast.di.module.OvulationToolsModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.audiorecord.RecordTimeFormatter;
import com.selviro.brocast.utils.DateUtils;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class OvulationToolsActivity extends BaseActivity<RequestPresenter> implements OvulationToolsView {

    private static final long TEN_MINUTES_SECONDS = 600; //连缩10分钟
    private static final long FIVE_MINUTES_SECONDS = 300; //连缩5分钟
    private static final long THREE_MINUTES_SECONDS = 180; //连揉3分钟
    /**
     * A tap 8 seconds after the last endTime is refused; one 10 or more seconds after it is
     * allowed.
     */
    private static final int MIN_INTERVAL_SECONDS = 10;  //间隔时间
    /**
     * Runs of this many seconds or fewer are discarded: a stop after 5 ticks is dropped, and a
     * stop after 6 is saved.
     */
    private static final int MIN_DURATION_SECONDS = 5;  //连缩时间
    private long elapsedSeconds;  //连缩时间
    private Timer timer;  //计时器
    private String startTime; //连缩开始时间
    private String endTime;  //连缩结束时间
    private String toolsId;  //工具id
    private String toolsName;
    private String messageContent;  //帮助内容
    private String continueTime;  //持续时间
    /**
     * Set on the first tick of a timer and cleared only by stopTimer; between startTimer and that
     * first posted tick it is still false.
     */
    private boolean running;
    /**
     * Record groups shown in the list, filled with today's entries when the list loads; after a
     * save it holds one group with the new record first.
     */
    private List<RecordListInfo> mData = new ArrayList<>();
    private String recordDate;
    private String recordData;
    private String recordStartTime;
    /**
     * Only reassigned when a save can compute a gap, so it keeps its last value for later saves
     * that cannot.
     */
    private String intervalTime = "";  //间隔时间
    /**
     * Set in initViews and compared against each loaded entry's date to keep only today's records.
     */
    private String today;
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_tools_ovulation_tools_clicks_start)
    TextView mTvToolsOvulationToolsClicksStart;
    @BindView(R.id.tv_tools_ovulation_tools_clicks_end)
    TextView mTvToolsOvulationToolsClicksEnd;
    @BindView(R.id.tv_tools_ovulation_tools_des)
    TextView mTvToolsOvulationToolsDes;
    @BindView(R.id.lv_tools_ovulation_tools_des)
    LinearLayout mLvToolsOvulationToolsDes;
    @BindView(R.id.tv_tools_ovulation_tools_help)
    TextView mTvToolsOvulationToolsHelp;
    @BindView(R.id.rv_tools_ovulation_tools_clicks_start)
    RelativeLayout mRvToolsOvulationToolsClicksStart;
    @BindView(R.id.default_bg)
    TextView mDefaultBg;
    @BindView(R.id.expandablelistview)
    ExpandableListView mExpandablelistview;
    private OvulationToolsExpandableAdapter groupAdapter;
    @Inject
    BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ovulationtools;
    }

    @Override
    protected void initInjector() {
        // The extras are read before the component is built because toolsId is handed to the
        // module; the graph then injects this activity's @Inject fields.
        toolsId = getIntent().getStringExtra("tools_id");
        toolsName = getIntent().getStringExtra("tools_name");
        messageContent = getIntent().getStringExtra("message_content");
        OvulationToolsComponentImpl.builder().setDataModule(new OvulationToolsModule(this, toolsId)).build().inject(this);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(toolsName);
        mTvRight.setText(R.string.tv_tools_fetalmovement_all_rules);
        today = DateUtils.today();
        // Consuming every group click keeps the groups that showRecords expands from collapsing.
        mExpandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    protected void loadData(boolean b) {
        presenter.loadData(b);
    }

    @OnClick({R.id.tv_tools_ovulation_tools_help, R.id.iv_back, R.id.rv_tools_ovulation_tools_clicks_start, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                UIHelper.toFetalMovementRule(this, toolsId, false);
                break;
            case R.id.iv_back:
                exitPage();
                break;
            case R.id.tv_tools_ovulation_tools_help:
                UIHelper.toOvulationToolsHelp(this, messageContent, false);
                break;
            case R.id.rv_tools_ovulation_tools_clicks_start:
                // Order matters. A running timer stopped at 5 seconds or less is discarded first.
                // Otherwise, a tap less than 10 seconds after the last endTime is refused, whether
                // it would start or stop a run. Only then does the tap stop and save, or start.
                if (running && elapsedSeconds <= MIN_DURATION_SECONDS) {
                    stopTimer();
                    resetUi();
                    ToastUtils.show("宫缩时间过短，不为您记录此条数据！");
                } else if (!TextUtils.isEmpty(endTime) && DateUtils.getSecondsSince(endTime) < MIN_INTERVAL_SECONDS) {
                    stopTimer();
                    resetUi();
                    ToastUtils.show("两次间隔时间太短了哦");
                } else {
                    if (running) {
                        stopTimer();
                        resetUi();
                        // Stopping first ends the ticks; saveRecord then uses the startTime and
                        // continueTime left by this run.
                        saveRecord();
                    } else {
                        // The screen stays on while timing; the flag is cleared in resetUi, at the
                        // 10-minute stop and in onDestroy.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        startTimer();
                    }
                }
                break;
        }
    }

    private void startTimer() {
        // startTime is stamped before any old timer is cancelled, and the stopTimer call ensures
        // only one timer is ever scheduled.
        startTime = DateUtils.getCurrentDateTime();
        stopTimer();
        timer = new Timer();
        // With no initial delay the first tick fires at once, so elapsedSeconds reads 1 at the
        // start and about N+1 after N full seconds.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateTimerTick();
            }
        }, 0, 1000);
    }

    private void updateTimerTick() {
        // The timer that scheduled this tick is captured so the posted runnable can tell whether
        // it is stale.
        final Timer source = timer;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A tick already queued on the UI thread when stopTimer ran, or when a newer timer
                // replaced this one, is dropped here. A cancelled run therefore cannot raise
                // elapsedSeconds or set running again.
                if (timer == null || source != timer) {
                    return;
                }
                elapsedSeconds = elapsedSeconds + 1;
                running = true;
                mTvToolsOvulationToolsClicksEnd.setVisibility(View.VISIBLE);
                // With no previous endTime there is no gap to judge, so the first run shows the
                // same hint as a gap over 10 minutes.
                if (TextUtils.isEmpty(endTime)) {
                    mTvToolsOvulationToolsDes.setText(R.string.tv_tools_ovulation_tools_des_10);
                } else {
                    // The gap between this run's start and the previous endTime picks the hint. A
                    // gap of exactly 300 or 600 counts as 5 to 10 minutes.
                    long timeDifferent2 = DateUtils.getSecondsBetween(startTime, endTime);
                    if (timeDifferent2 > TEN_MINUTES_SECONDS) {
                        mTvToolsOvulationToolsDes.setText(R.string.tv_tools_ovulation_tools_des_10);
                    } else if (timeDifferent2 >= FIVE_MINUTES_SECONDS && timeDifferent2 <= TEN_MINUTES_SECONDS) {
                        mTvToolsOvulationToolsDes.setText(R.string.tv_tools_ovulation_tools_des_6);
                    } else if (timeDifferent2 < FIVE_MINUTES_SECONDS) {
                        mTvToolsOvulationToolsDes.setText(R.string.tv_tools_ovulation_tools_des_4);
                    }
                }
                // At 600 ticks the run ends on its own: endTime is set to now but saveRecord is
                // not called, and the dialog's button only resets the UI.
                if (elapsedSeconds >= TEN_MINUTES_SECONDS) {  //连缩10分钟
                    stopTimer();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    endTime = DateUtils.getCurrentDateTime();
                    DialogUtils.showConfirmDialog(OvulationToolsActivity.this, R.string.tv_tools_ovulation_tools_stop_running, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            resetUi();
                        }
                    });
                } else {
                    // From tick 180 on, this hint replaces the gap-based hint set above on every
                    // tick.
                    if (elapsedSeconds >= THREE_MINUTES_SECONDS) {
                        mTvToolsOvulationToolsDes.setText(R.string.tv_tools_ovulation_tools_des_4);
                    }
                    // continueTime is refreshed each tick and is the duration that saveRecord
                    // stores.
                    continueTime = RecordTimeFormatter.formatSeconds(elapsedSeconds);
                    mTvToolsOvulationToolsClicksStart.setText(continueTime);
                }
            }
        });
    }

    private void stopTimer() {
        // Only an existing timer triggers the reset, so a call with no timer leaves elapsedSeconds
        // and running as they are; purge drops the cancelled task from the timer's queue.
        if (timer != null) {
            elapsedSeconds = 0;
            timer.cancel();
            timer.purge();
            timer = null;
            running = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and removing pending handler messages stops ticks and presenter
        // results from reaching views after the activity is destroyed.
        stopTimer();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 保存记录
     */
    private void saveRecord() {
        // saveRecord is called from the click handler on the UI thread, so this runnable runs at
        // once rather than being queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("mStartTime3", startTime + "-" + endTime + "-" + continueTime);
                // When this session has no endTime but today's records are loaded, the previous
                // end is rebuilt from the newest record, which must hold at least one entry. Its
                // stored continueTime, prefixed with "00:", is added to its start_time by
                // DateUtils.addTimes and joined to the record's date. A failure is only printed
                // and leaves endTime empty.
                if (TextUtils.isEmpty(endTime) && mData.size() != 0) {
                    String date = mData.get(0).getDate();
                    String start_time = mData.get(0).getList().get(0).getStart_time();
                    String record_data = mData.get(0).getList().get(0).getRecord_data();
                    String continuePart = "00:" + new Gson().fromJson(record_data, RecordDataInfo.class).getContinueTime();
                    String[] strings = {start_time, continuePart};
                    try {
                        String endClock = DateUtils.addTimes(strings);
                        endTime = date + " " + endClock;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The interval is computed only when all three strings are present; otherwise
                // intervalTime keeps its previous value, which is empty on the first save.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(continueTime)) {
                    long timeDifferent2 = DateUtils.getSecondsBetween(startTime, endTime) - elapsedSeconds;
                    intervalTime = RecordTimeFormatter.formatSeconds(timeDifferent2);
                }
                // endTime is overwritten with now after the interval is computed, so it becomes
                // the reference for the next run's gap and for the 10-second check.
                endTime = DateUtils.getCurrentDateTime();
                // startTime is expected as a date and a clock separated by one space; the two
                // halves become the record's date and start time.
                if (!TextUtils.isEmpty(startTime)) {
                    String[] split = startTime.split(" ");
                    recordDate = split[0];
                    recordStartTime = split[1];
                }
                Log.e("mStartTime2", intervalTime + "");
                RecordDataInfo recordDataInfo = new RecordDataInfo();
                // Concatenating with an empty string turns a null value into the text "null"
                // inside the JSON.
                recordDataInfo.setContinueTime(continueTime + "");
                recordDataInfo.setIntervalTime(intervalTime + "");

                Gson gson = new Gson();
                recordData = gson.toJson(recordDataInfo);
                Log.e("mStartTime", recordData + "");
                Log.e("mStartTime1", recordStartTime + "");
                // The shared params map is cleared before it is filled; toolsId must be numeric
                // text, because Integer.valueOf throws NumberFormatException otherwise.
                clearParams();
                params.put("tools_id", toolsId);
                params.put("start_time", recordStartTime);
                params.put("record_data", recordData);
                presenter.request(Integer.valueOf(toolsId), params);
            }
        });
    }

    /**
     * 重置按钮
     */
    private void resetUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the UI is reset here; timer state is left to stopTimer.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mTvToolsOvulationToolsClicksStart.setText(R.string.tv_tools_ovulation_tools_clicks_start);
                mTvToolsOvulationToolsDes.setText(R.string.tv_tools_ovulation_tools_des);
                mTvToolsOvulationToolsClicksEnd.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through exitPage, so a running timer asks for confirmation
        // here too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 返回按钮按下调用的函数
     */
    private void exitPage() {
        // Leaving while running needs confirmation; once the activity finishes, onDestroy cancels
        // the timer.
        if (running) {
            DialogUtils.showConfirmDialog(this, R.string.tv_tools_ovulation_tools_quite_edit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * 生成的数据返回
     */
    @Override
    public void onRecordAdded(AddRecordInfo data) {
        // Results go through the handler, which was created with the activity on the main thread,
        // so list updates run there whatever thread the presenter calls from; 1 marks a saved
        // record.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = data;
        handler.sendMessage(message);
    }

    /**
     * 记录列表返回
     */
    @Override
    public void onRecordListLoaded(List<RecordListInfo> data) {
        // 0 marks a loaded record list.
        Message message = Message.obtain();
        message.what = 0;
        message.obj = data;
        handler.sendMessage(message);
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only entries dated today are appended to mData; the default background shows when
            // mData stays empty.
            if (msg.what == 0) {  //展示列表
                List<RecordListInfo> recordListInfoList = (List<RecordListInfo>) msg.obj;
                if (recordListInfoList != null && recordListInfoList.size() != 0) {
                    for (int i = 0; i < recordListInfoList.size(); i++) {  //只展示今天的数据
                        if (DateUtils.compareDates(recordListInfoList.get(i).getDate(), today) == 0) {
                            mData.add(recordListInfoList.get(i));
                        }
                    }
                    showRecords(mData);
                }
                if (mData.size() != 0) {
                    mDefaultBg.setVisibility(View.GONE);
                } else {
                    mDefaultBg.setVisibility(View.VISIBLE);
                }
            } else { //保存数据
                if (mDefaultBg.getVisibility() == View.VISIBLE) {
                    mDefaultBg.setVisibility(View.GONE);
                }
                RecordListInfo.ListBean listBean = new RecordListInfo.ListBean();
                listBean.setStart_time(recordStartTime);
                listBean.setRecord_data(recordData);
                // With existing records, the new entry goes at the head of the first group, which
                // is re-dated and kept as the only group; the existing adapter is just notified.
                if (mData.size() != 0) {
                    List<RecordListInfo.ListBean> list = mData.get(0).getList();
                    list.add(0, listBean);
                    RecordListInfo recordListInfo = mData.get(0);
                    recordListInfo.setList(list);
                    recordListInfo.setDate(recordDate);
                    if (mData.size() != 0) {
                        mData.clear();
                    }
                    mData.add(recordListInfo);
                    groupAdapter.notifyDataSetChanged();
                } else {
                    List<RecordListInfo.ListBean> listDatas = new ArrayList<>();
                    listDatas.add(0, listBean);
                    RecordListInfo recordListInfo = new RecordListInfo();
                    recordListInfo.setList(listDatas);
                    recordListInfo.setDate(recordDate);
                    mData.add(recordListInfo);
                    if (mData != null && mData.size() != 0) {
                        showRecords(mData);
                    }
                }
                // Selecting group 0 brings the group holding the new entry into view.
                mExpandablelistview.setSelectedGroup(0);
            }
        }
    };

    /**
     * Each call builds a new adapter over mData and expands every group; group indicators are
     * removed since groups never collapse.
     */
    private void showRecords(List<RecordListInfo> data) {
        if (data != null && data.size() != 0) {
            groupAdapter = new OvulationToolsExpandableAdapter(this, mData, false);
            mExpandablelistview.setGroupIndicator(null);
            mExpandablelistview.setAdapter(groupAdapter);
            for (int i = 0; i < mData.size(); i++) {
                mExpandablelistview.expandGroup(i);
            }
        }
    }
}
