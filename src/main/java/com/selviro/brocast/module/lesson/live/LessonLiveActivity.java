/*
 * Runs a live-broadcast screen for one lesson: it pushes camera and microphone through
 * lsMediaCapture, shows the lesson's slide images in a banner and a list, and reports each state
 * change to the room as a JSON message. Presenter results arrive in showResult and
 * showUploadImages and are posted to handler, whose msgLessonInfo branch stores the room number,
 * push URL and slides, starts the overtime timer and passes the lesson status to handleLiveStatus.
 * Starting needs the permission callback, then a start request whose StartLessonInfo result leads
 * through startLiveOrPromptNetwork to startLive, which initializes the stream on a worker thread.
 * The flags isLiving, isStreamPaused and isReconnecting are shared by UI clicks, SDK callbacks,
 * timers and the phone receiver. sendLiveMessage builds each room message on a worker thread and
 * hands it to handler, which serializes it with Gson and sends it through the presenter.
 */
package com.selviro.brocast.module.lesson.live;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.LessonLiveAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.selviro.brocast.adapter.entity.ChatMessageItem;
import com.selviro.brocast.api.bean.DeletePpt;
import com.selviro.brocast.api.bean.FinishLesson;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.PublishParam;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.bean.StartLessonInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.component.LessonLiveActivityComponent;
import com.selviro.brocast.di.module.LessonLiveModule;
import com.selviro.brocast.banner.CenteredUrlBannerHolder;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.mine.audiorecord.TimeFormatUtils;
import com.selviro.brocast.receiver.NetBroadcastReceiver;
import com.selviro.brocast.receiver.PhoneCallCallback;
import com.selviro.brocast.receiver.PhoneReceiver;
import com.selviro.brocast.upgrade.network.NetworkUtils;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.DateUtils;
import com.selviro.brocast.utils.DelayedTask;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ImageRotateUtil;
import com.selviro.brocast.utils.PptUtils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewLayoutUtils;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.image.ImageUtil;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.player.polyvsdk.util.PolyvPlayerUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * The activity is its own banner page listener, click handler, presenter view, network listener,
 * heartbeat timeout listener and SDK message handler; initLiveParams passes it to the capture
 * object through setMessageHandler, so SDK events arrive in handleMessage.
 */
public class LessonLiveActivity extends BaseActivity<LessonLivePresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, ChatView, NetBroadcastReceiver.NetworkChangeListener, DelayedTask.OnTimeoutListener, lsMessageHandler {
    private String lessonId;
    private ArrayList<ImageItem> selectedImages = null;
    /**
     * Non-null while a start attempt runs on its worker thread; startLive refuses a second start
     * while it is set, and the worker sets it back to null as its last step.
     */
    private Thread startThread;
    private boolean permissionGranted = false;
    /**
     * Set by startLiveOrPromptNetwork on every start attempt; onNetworkChanged starts live on a
     * later Wi-Fi change only when this is true, so a start that failed for lack of network can
     * resume without another tap.
     */
    private boolean startRequested = false;
    private List<LessonLivewInfo.LessonPptBean> pptList;
    private ArrayList<LessonLivewInfo.LessonPptBean> pptBeans = new ArrayList<>();
    private List<String> pptImageUrls = new ArrayList<>();
    private String title;
    private VideoEffect.FilterType filterType;
    private String recordPath;
    private String pushUrl;
    private String beginTime;
    private String roomNumber;
    private PhoneReceiver phoneReceiver;
    /**
     * Set true by initLiveStream and by SDK message 24; cleared by releaseMediaCapture, by the end
     * branch of handler (arg1 12) and by case 28 before it rebuilds capture. The elapsed timer
     * counts only while it is true.
     */
    private boolean isLiving = false;
    private DelayedTask heartbeatTask;
    private int liveStatus;
    private int roomStatus;
    private boolean streamInitialized = false;
    /**
     * Set by collapseSlidingPanel when the panel was not open; while true, pauseLive does nothing.
     * initLiveParams and case 28 of handleMessage reset it to false.
     */
    private boolean collapsePending = false;
    private boolean liveEnded;
    /**
     * True once initLiveParams has built the capture object and started the preview;
     * releaseMediaCapture checks it before stopping and destroying the preview.
     */
    private boolean captureReady = false;
    private boolean isStreamPaused = false;
    /**
     * Set by SDK messages 8 and 36 just before the stream is stopped; onLiveStarted then keeps the
     * running elapsed timer, and message 24 picks the "restored" toast and clears the flag.
     */
    private boolean isReconnecting = false;
    private lsMediaCapture mediaCapture = null;
    private lsMediaCapture.StreamType streamType = lsMediaCapture.StreamType.AV;
    private lsMediaCapture.FormatType formatType = lsMediaCapture.FormatType.RTMP;
    private lsMediaCapture.VideoQuality videoQuality;
    private lsMediaCapture.LiveStreamingPara liveStreamingPara;
    private Timer playTimer;
    private long playSeconds;
    private boolean uploadLog = true;
    private boolean frontCamera = true;
    private boolean scale16x9 = true;
    private static final String logTag = "socket_service";
    /**
     * Time of the last video-error toast; case 6 of handleMessage shows a new one only when at
     * least 10000 ms have passed, so a burst of errors gives one toast per ten seconds.
     */
    private long lastVideoErrorTime = 0;
    private static final int secondsPerMinute = 120;
    /**
     * Compared against lessonTimeSeconds in updateOvertimeCountdown. It stays 0 when the lesson
     * info has no time_length, and then the countdown begins on the first overtime tick.
     */
    private double overtimeThreshold;
    /**
     * Seeded in the msgLessonInfo branch from the minutes since the lesson's begin time times 60,
     * then increased by one on each overtime tick whether or not the stream is running.
     */
    private long lessonTimeSeconds;
    private Timer overtimeTimer;
    private static final int overtimeLimitMinutes = 60;
    /**
     * These values are the Message.what codes handler branches on; value 0 is used directly for
     * the picked-image message, so none of these may be 0.
     */
    private final int msgNewMessage = 100; //发送自定义消息
    private final int msgLogMessage = 200; //日志信息发送
    private final int msgUploadPpt = 300; //上传ppt
    private final int msgDeletePpt = 400; //删除ppt
    private final int msgScrollPpt = 500; //本地ppt滚动
    private final int msgLessonInfo = 600; //直播间课程信息
    private final int msgSelectPpt = 700; //请求删除ppt
    private final int msgTimeout = 800; //超时
    private final int msgRoomOver = 900; //直播结束
    /**
     * Written by the DeletePpt result, by the delete branch of handler and by the scroll branch,
     * which stores the current slide id here; sendLiveMessage reads it for message types 7 and 8.
     */
    private String deletedPptId;
    /**
     * Shared index into pptBeans, pptImageUrls and the adapter. It is set by onDelete and
     * onPptChanged, and the delete branch of handler falls back to it when the deleted id is not found.
     */
    private int currentPosition = 0;

    /**
     * Linear scan by slide id; TextUtils.equals also matches two nulls. With ids [a, b, c], "b"
     * gives 1, while an id not in the list gives currentPosition instead of -1.
     */
    private int indexOfPpt(String pptId) {
        for (int i = 0; i < pptBeans.size(); i++) {
            if (TextUtils.equals(pptBeans.get(i).getId(), pptId)) {
                return i;
            }
        }
        return currentPosition;
    }
    /**
     * Limit passed to configImagePicker at start and to ImagePicker again each time the add button
     * opens the picker.
     */
    public int maxSelectCount = 8;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;
    @BindView(R.id.rv_lesson_arrow)
    RelativeLayout mRvLessonArrow;
    @BindView(R.id.ic_lesson_arrow)
    ImageView mIcLessonArrow;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.fl_toolbar)
    FrameLayout mFlToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lv_liveing_head)
    LinearLayout mLvLiveingHead;
    @BindView(R.id.videoview)
    NeteaseView mVideoview;
    @BindView(R.id.tv_lesson_status)
    TextView mTvLessonStatus;
    @BindView(R.id.btn_lesson_full_screen)
    ImageView mBtnLessonFullScreen;
    @BindView(R.id.lv_lesson_arrow)
    LinearLayout mLvLessonArrow;
    @BindView(R.id.record)
    ImageButton mRecord;
    @BindView(R.id.play)
    ImageButton mPlay;
    @BindView(R.id.tv_lesson_liveing_start_time)
    TextView mTvLessonLiveingStartTime;
    /**
     * Built by the component in initInjector; its module also receives pptDeleteListener, which is
     * how a delete tap in a slide row reaches this activity.
     */
    @Inject
    BaseQuickAdapter pptAdapter;
    @BindView(R.id.tv_lesson_add_ppt)
    ImageView mTvLessonAddPpt;
    @BindView(R.id.rv_lesson_add_ppt)
    RelativeLayout mRvLessonAddPpt;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.fl_full_screen)
    FrameLayout mFlFullScreen;
    @BindView(R.id.tv_lesson_live_overtime)
    TextView mTvLessonLiveOvertime;
    @BindView(R.id.btn_lesson_live_overtime)
    Button mBtnLessonLiveOvertime;
    @BindView(R.id.rv_lesson_live_overtime)
    RelativeLayout mRvLessonLiveOvertime;
    /**
     * Starts at 60 and is decremented once per overtime tick after the threshold. The record
     * button compares it with overtimeLimitMinutes (60), so after the first decrement (59 < 60)
     * starting or toggling live only shows a toast.
     */
    private int overtimeCountdown = 60;

    @Override
    public void showRelatedLessons(List<RelatedLessonInfo> relatedLessonInfo) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_live;
    }

    @Override
    protected void initInjector() {
        // The extras are read before injection because the module needs lessonId.
        // pptDeleteListener is assigned in its field initializer at construction, so it is already
        // set when this runs.
        lessonId = getIntent().getStringExtra("lesson_id");
        title = getIntent().getStringExtra("title");
        LessonLiveActivityComponent.newBuilder().module(new LessonLiveModule(this, pptDeleteListener, lessonId)).build().inject(this);
    }

    /**
     * Order matters: the toolbar and panel come first, then initLiveParams builds the capture
     * object and starts the preview on mVideoview, then the picker, receivers and heartbeat, and
     * last the slide list wrapped in a slide-in animation adapter.
     */
    @Override
    protected void initViews() {
        initToolbarAndPanel();
        initLiveParams();
        configImagePicker(maxSelectCount, false, true);

        registerReceivers();

        SlideInBottomAnimationAdapter adapter = new SlideInBottomAnimationAdapter(pptAdapter);
        RecyclerHelper.initRecycler(this, mRvNewsList, adapter, 2);
        // A tap on a slide row moves the banner to that page; the banner's onPageSelected then
        // updates currentPosition and tells the room, and the list scrolls to currentPosition.
        // After the live has ended the tap only shows the end toast.
        pptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (!liveEnded) {
                    mConvenientBanner.setcurrentitem(position);
                    mRvNewsList.smoothScrollToPosition(currentPosition);
                } else {
                    ToastUtils.showResId(R.string.toast_liveing_end_over);
                }
            }
        });
    }

    private void registerReceivers() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        heartbeatTask = new DelayedTask();
        // Every 2000 ms the task calls onTimeout, which posts msgTimeout; handler then sends the
        // heartbeat request with lesson_id, and its HeartbeatInfo result comes back through
        // showResult.
        heartbeatTask.startRepeating(2000, this);

        //注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL); //监听去电动作
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED); //监听电话状态改变动作
        phoneReceiver = new PhoneReceiver(); //电话状态改变广播接收者
        registerReceiver(phoneReceiver, intentFilter); //注册广播接收者
        // The receiver reports a status code: 11 resumes the stream and 13 pauses it. Both methods
        // post to the UI thread and act only while living, so a code arriving before live started
        // changes nothing.
        phoneReceiver.setCallback(new PhoneCallCallback() {
            @Override
            public void onCallEvent(int status) {
                if (status == 11) {
                    ToastUtils.show("电话挂掉了");
                    resumeLive();
                } else if (status == 13) {
                    ToastUtils.show("来电话");
                    pauseLive();
                }
            }
        });
        // The listener list is static and shared. onDestroy removes only this entry.
        NetBroadcastReceiver.listeners.add(this);
    }

    private void initToolbarAndPanel() {
        ViewUtils.applyTheme(mTvLessonAddPpt);
        // 初始化ToolBar
        setupToolbar(mToolbar, true, "" + title);
        // Keeps the add-slide button in the bottom-right corner over the panel. Only the end
        // offsets move it: left = screen width - 10dp - button width (1080 - 30 - 150 = 900 px,
        // for example), top = screen height minus 240dp when fully open or minus 105dp when
        // collapsed.
        mSlidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                int[] size = PolyvPlayerUtils.getScreenSize(LessonLiveActivity.this);
                if (slideOffset == 1.0F) {
                    ImageRotateUtil.rotateArrow(mIcLessonArrow, true);
                    ViewLayoutUtils.setLeftTopMargin(mRvLessonAddPpt, size[0] - (int) getResources().getDimension(R.dimen.dimen_10_dp) - ViewLayoutUtils.measureWidth(mRvLessonAddPpt), size[1] - (int) getResources().getDimension(R.dimen.dimen_240_dp));
                } else if (slideOffset == 0.0F) {
                    ViewLayoutUtils.setLeftTopMargin(mRvLessonAddPpt, size[0] - (int) getResources().getDimension(R.dimen.dimen_10_dp) - ViewLayoutUtils.measureWidth(mRvLessonAddPpt), size[1] - (int) getResources().getDimension(R.dimen.dimen_105_dp));
                    ImageRotateUtil.rotateArrow(mIcLessonArrow, false);
                }

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

            }
        });
        // Tapping the faded area above an open panel collapses it.
        mSlidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        // Before any push the label shows the "ready" text with a zero time; playSeconds is reset
        // so the elapsed count starts from zero.
        String str = String.format(getResources().getString(R.string.tv_lesson_liveing_start_time), getResources().getString(R.string.tv_lesson_liveing_ready_start), "00:00:00");
        mTvLessonLiveingStartTime.setText(str);
        playSeconds = 0;
    }

    private void logMessageInfo(NewMsgInfo msg) {
        if (null != msg) {
            Gson gson = new Gson();
            gson.toJson(msg);
        }
    }

    /**
     * 初始化直播参数
     */
    private void initLiveParams() {
        // Copies defaults from a new PublishParam into the fields, then builds a fresh capture
        // object with the application context and this activity as message handler. It runs at
        // start and again from case 28 of handleMessage when capture is rebuilt after a stop, so
        // it also clears isLiving and collapsePending.
        PublishParam publishParam = new PublishParam();
        uploadLog = publishParam.isUploadLog();
        streamType = publishParam.getStreamType();
        formatType = publishParam.getFormatType();
        recordPath = publishParam.getRecordPath();
        //视频采集相关
        frontCamera = publishParam.isFrontCamera();
        scale16x9 = publishParam.isScale_16x9();
        videoQuality = publishParam.getVideoQuality();
        filterType = publishParam.getFilterType();

        isLiving = false;
        collapsePending = false;
        // The capture parameters are set before the constructor call; the streaming parameters
        // below are kept in liveStreamingPara and passed to initLiveStream together with pushUrl
        // later.
        lsMediaCapture.LsMediaCapturePara mediaCapturePara = new lsMediaCapture.LsMediaCapturePara();
        mediaCapturePara.setContext(HxyjwApplication.getAppContext());
        mediaCapturePara.setMessageHandler(this);
        mediaCapturePara.setLogLevel(lsLogUtil.LogLevel.INFO);
        mediaCapturePara.setUploadLog(uploadLog);
        mediaCapture = new lsMediaCapture(mediaCapturePara);

        liveStreamingPara = new lsMediaCapture.LiveStreamingPara();
        liveStreamingPara.setStreamType(streamType);
        liveStreamingPara.setFormatType(formatType);
        liveStreamingPara.setRecordPath(recordPath);
        // A video stream shows the camera on the video view; releaseMediaCapture stops it.
        if (streamType != lsMediaCapture.StreamType.AUDIO) {
            mediaCapture.startVideoPreview(mVideoview, frontCamera, filterType != null, videoQuality, scale16x9);
        }

        // Marks that releaseMediaCapture must stop and destroy the preview before uninitializing.
        captureReady = true;
    }

    @Override
    protected void loadData(boolean isPullDownRefresh) {
        presenter.loadData(isPullDownRefresh);
    }

    @Override
    public void showChatItems(List<ChatMessageItem> chatItems) {

    }

    /**
     * Routes each presenter result by its type. Lesson info and delete results go through handler
     * so list and banner changes happen in message order; a StartLessonInfo starts the network
     * check and start; FinishLesson sends end message 12, whose handler branch marks the live as
     * ended.
     */
    @Override
    public void showResult(Object data) {
        if (null != data) {
            if (data instanceof LessonLivewInfo) {
                LessonLivewInfo lessonLivewInfo = (LessonLivewInfo) data;
                Message msg = Message.obtain();
                msg.obj = lessonLivewInfo;
                msg.what = msgLessonInfo;
                handler.sendMessage(msg);

            } else if (data instanceof DeletePpt) {
                deletedPptId = ((DeletePpt) data).getPpt_id();
                Message msg = Message.obtain();
                msg.obj = deletedPptId;
                msg.what = msgDeletePpt;
                handler.sendMessage(msg);

            } else if (data instanceof StartLessonInfo) {
                startLiveOrPromptNetwork();
            } else if (data instanceof FinishLesson) {
                /*直播结束*/
                sendLiveMessage(12);
            } else if (data instanceof RoomStatusInfo) {
                RoomStatusInfo roomStatusInfo = (RoomStatusInfo) data;
                String roomNowppt = roomStatusInfo.getRoom_nowppt();
                roomStatus = roomStatusInfo.getRoom_status();
                // Room status 1 with a current slide id moves the banner and the list to every
                // index whose id matches, so other devices' slide changes are mirrored here.
                if (1 == roomStatus && pptBeans.size() != 0 && !TextUtils.isEmpty(roomNowppt)) {
                    /*ppt滚动*/
                    for (int i = 0; i < pptBeans.size(); i++) {
                        if (roomNowppt.equals(pptBeans.get(i).getId())) {
                            mConvenientBanner.setcurrentitem(i);
                            mRvNewsList.smoothScrollToPosition(i);
                        }
                    }
                }
                // Room status 2 posts msgRoomOver, which shows the end text and disables the
                // controls.
                if (2 == roomStatus) {
                    Message msg = Message.obtain();
                    msg.what = msgRoomOver;
                    handler.sendMessage(msg);
                }
            } else if (data instanceof HeartbeatInfo) {
                HeartbeatInfo heartbeatInfo = (HeartbeatInfo) data;
                int status = heartbeatInfo.getStatus();
                // Heartbeat statuses 1 and 2 are ignored; handleLiveStatus then acts only on -1
                // and 0 (exit with an error toast) and on 3 (end request while living).
                if (1 != status && 2 != status) {
                    handleLiveStatus(status);
                }
            }
        }
    }

    /**
     * A non-empty upload result is posted as msgUploadPpt so the three slide lists are changed on
     * the handler's thread.
     */
    @Override
    public void showUploadImages(List<UploadImage> imgBean) {
        if (null != imgBean && !imgBean.isEmpty() && imgBean.size() != 0) {
            /*图片上传返回*/
            Message msg = Message.obtain();
            msg.what = msgUploadPpt;
            msg.obj = imgBean;
            handler.sendMessage(msg);
        }
    }

    /**
     * Does nothing until at least one slide exists. It rebuilds pptImageUrls from pptBeans, so the
     * banner URLs and beans start with the same order and length; looping is off, so a banner page
     * number equals the list index, which onPageSelected relies on.
     */
    public void initBanner() {
        if (!pptBeans.isEmpty() && pptBeans.size() != 0) {
            pptImageUrls = PptUtils.toUrlList(pptBeans);
            mConvenientBanner.setCanLoop(false);
            mConvenientBanner.setPointViewVisible(false);
            mConvenientBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<CenteredUrlBannerHolder>() {
                @Override
                public CenteredUrlBannerHolder createHolder() {
                    return new CenteredUrlBannerHolder();
                }
            }, pptImageUrls).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused}).setOnPageChangeListener(this);
        }
    }

    /**
     * The play button only acts while living: it asks for confirmation and then sends request 5,
     * checking isLiving again inside the dialog callback because the stream may have stopped while
     * the dialog was open.
     */
    @OnClick({R.id.play, R.id.record, R.id.btn_lesson_full_screen, R.id.rv_lesson_add_ppt, R.id.btn_lesson_live_overtime})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //播放
            case R.id.play:
                if (isLiving) {
                    DialogUtils.showConfirmDialog(LessonLiveActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (isLiving) {
                                presenter.request(5, null);
                            }
                        }
                    });

                }
                break;
            case R.id.record:
                //超时倒计时开始后不能再开始直播
                if (overtimeCountdown < overtimeLimitMinutes) {
                    //不能直播
                    ToastUtils.showResId(R.string.tv_lesson_liveing_overtime_hint);
                } else {
                    // Three cases: living and running pauses, living and paused resumes, and not
                    // living asks for permissions.
                    if (isLiving && !isStreamPaused) {
                        pauseLive();
                        //暂停直播
                        break;
                    } else if (isLiving && isStreamPaused) {
                        //重新开始
                        //进行推流
                        resumeLive();
                        break;
                    }
                    // The start request goes out from the permission callback once every permission is granted.
                    requestLivePermissions();
                }
                break;
            case R.id.btn_lesson_full_screen:
                // Only the window flag and requested orientation change here;
                // onConfigurationChanged then runs adjustLayoutForOrientation to hide or restore
                // the surrounding views.
                if (PolyvPlayerUtils.isFullScreen(this)) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.rv_lesson_add_ppt:
                // The picker opens with the previous selection, which the image branch of handler
                // clears after encoding, so it normally opens empty.
                if (!liveEnded) {
                    ImagePicker.getInstance().setSelectLimit(maxSelectCount);
                    UIHelper.toImagePicker(LessonLiveActivity.this, selectedImages);
                } else {
                    ToastUtils.showResId(R.string.toast_liveing_end_over);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Refuses to start while living or while a start thread exists. The worker calls
     * initLiveStream off the UI thread, then either exitWithStartError or onLiveStarted, both of
     * which post back to the UI thread; the record icon is changed at once, before the worker
     * finishes.
     */
    public void startLive() {
        if (!isLiving) {
            if (null != startThread) {
                ToastUtils.show("正在开启直播，请稍后。。。");
                return;
            }
            startThread = new Thread() {
                @Override
                public void run() {
                    if (!initLiveStream()) {
                        Log.e(logTag, "test: 1111");
                        exitWithStartError();
                    } else {
                        Log.e(logTag, "test: 22222");
                        onLiveStarted();
                    }
                    // Cleared on the worker thread after either outcome, so a later call to
                    // startLive, such as the rebuild in case 28, can run again.
                    startThread = null;
                }
            };
            startThread.start();
            mRecord.setImageResource(R.mipmap.ic_lesson_liveing_playing);
        } else {
            ToastUtils.show("停止直播中，请稍等");
        }

    }

    /**
     * 发送直播消息
     *
     * @param type
     */
    private void sendLiveMessage(final int type) {
        // Builds a room message of the given type on a new thread and posts it to handler as
        // msgNewMessage with the type in arg1. clearParams is posted to the UI thread first
        // because params is shared with the handler branches that fill it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearParams();
                    }
                });
                NewMsgInfo newMsg = new NewMsgInfo();
                NewMsgInfo.ExtBean ext = new NewMsgInfo.ExtBean();
                NewMsgInfo.ExtBean.DataBean data = new NewMsgInfo.ExtBean.DataBean();

                newMsg.setTo(roomNumber);
                ext.setType(type);

                // Types 9 and 10 carry the sender's uuid, avatar and nickname from PrefStore; type
                // 6 carries the last uploaded batch from pptList; types 7 and 8 carry
                // deletedPptId; types 11, 12 and 13 carry the room id. Any other type sends only
                // the target and type.
                if (type == 9 || type == 10) {
                    if (type == 9) {
                        newMsg.setMsg(getResources().getString(R.string.toast_liveing_join_romm));
                    } else if (type == 10) {
                        newMsg.setMsg(getResources().getString(R.string.toast_liveing_quite_romm));
                    }
                    data.setFrom_uuid(PrefStore.getUuid());
                    data.setFrom_userimg(PrefStore.getAvatarUrl());
                    data.setFrom_username(PrefStore.getNickname());
                } else if (type == 6) {
                    newMsg.setMsg(getResources().getString(R.string.toast_liveing_add_ppt));
                    ArrayList<NewMsgInfo.ExtBean.DataBean.PptlistBean> pptBeans = new ArrayList<>();
                    // pptList holds only the batch just uploaded, set in the upload branch right
                    // before sendLiveMessage(6), so the room gets the new slides and not the whole
                    // deck.
                    for (int i = 0; i < pptList.size(); i++) {
                        NewMsgInfo.ExtBean.DataBean.PptlistBean pptlistBean = new NewMsgInfo.ExtBean.DataBean.PptlistBean();
                        pptlistBean.setId(pptList.get(i).getId());
                        pptlistBean.setUrl(pptList.get(i).getUrl());
                        pptBeans.add(pptlistBean);
                    }
                    data.setPptlist(pptBeans);
                } else if (type == 7) {
                    newMsg.setMsg(getResources().getString(R.string.toast_liveing_delete_ppt));
                    data.setPpt_id(deletedPptId);
                } else if (type == 8) {
                    newMsg.setMsg(getResources().getString(R.string.toast_liveing_remove_ppt));
                    data.setPpt_id(deletedPptId);
                } else if (type == 11 || type == 12 || type == 13) {
                    if (type == 11) {
                        newMsg.setMsg(getResources().getString(R.string.toast_liveing_start_liveing));
                    } else if (type == 13) {
                        newMsg.setMsg(getResources().getString(R.string.toast_liveing_pause_liveing));
                    } else {
                        newMsg.setMsg(getResources().getString(R.string.toast_liveing_end_liveing));

                    }

                    data.setRoom_id(roomNumber);
                }

                ext.setData(data);
                newMsg.setExt(ext);

                Message msg = Message.obtain();
                msg.what = msgNewMessage;
                msg.arg1 = type;
                msg.obj = newMsg;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 处理直播状态
     *
     * @param status
     */
    private void handleLiveStatus(int status) {
        // Called with the lesson status from lesson info and with heartbeat statuses. -1 and 0
        // leave the screen with the start-error toast, 2 goes to the network check and start, 3
        // sends request 5 only while living, and any other value does nothing.
        switch (status) {
            case -1:
                exitWithStartError();
                break;
            case 0:
                exitWithStartError();
                break;
            case 2:
                startLiveOrPromptNetwork();
                break;
            case 3:
                if (isLiving) {
                    /*直播结束*/
                    presenter.request(5, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the start worker thread. initLiveStream uses the parameters from initLiveParams and
     * the pushUrl from lesson info; on success the stream starts and isLiving becomes true before
     * onLiveStarted posts to the UI, and the result is false only when initialization failed.
     */
    private boolean initLiveStream() {
        boolean isSuccessful = true;
        streamInitialized = mediaCapture.initLiveStream(liveStreamingPara, pushUrl);
        if (mediaCapture != null && streamInitialized) {
            mediaCapture.startLiveStreaming();
            isLiving = true;
            isStreamPaused = false;
        } else {
            isSuccessful = streamInitialized;
        }

        return isSuccessful;
    }

    /**
     * 当直播暂停,重新恢复直播
     */
    public void resumeLive() {
        // Posted to the UI thread so the phone callback and the record button can both call it.
        // Audio-only streams resume audio encoding, others video; it then tells the room with type
        // 11 and restarts the elapsed timer, which keeps counting from playSeconds.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mediaCapture != null && isLiving) {
                    if (liveStreamingPara.getStreamType() != lsMediaCapture.StreamType.AUDIO) {
                        mediaCapture.resumeVideoEncode();
                    } else {
                        mediaCapture.resumeAudioEncode();
                    }
                    isStreamPaused = false;
                    mRecord.setImageResource(R.mipmap.ic_lesson_liveing_pause);
                    sendLiveMessage(11);
                    startElapsedTimer();
                }
            }
        });
    }

    /**
     * Posted to the UI thread because the start worker calls it; finish() ends the screen without
     * sending an end message.
     */
    public void exitWithStartError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("直播开启失败，请仔细检查推流地址, 正在退出当前界面");
                finish();
            }
        });
    }

    /**
     * Shows the end toast and finishes, posted to the UI thread.
     */
    public void onLiveOver() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showResId(R.string.toast_liveing_end_over);
                closeActivity();
            }
        });
    }

    /**
     * After a first start the elapsed timer starts here. During a reconnect the old timer is still
     * scheduled, since only pauseLive and onDestroy stop it, so it is left running and resumes
     * counting once isLiving is true again.
     */
    public void onLiveStarted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(logTag, "test: 333333");
                sendLiveMessage(11);

                if (!isReconnecting) {
                    startElapsedTimer();
                }

                mRecord.setImageResource(R.mipmap.ic_lesson_liveing_pause);
                mPlay.setImageResource(R.mipmap.btn_lesson_liveing_stop);
            }
        });
    }

    /**
     * Does nothing while a panel collapse is pending or when not living. Pausing stops the elapsed
     * timer, which also writes the paused label with the total so far, and tells the room with
     * type 13.
     */
    public void pauseLive() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mediaCapture != null && !collapsePending && isLiving) {
                    if (liveStreamingPara.getStreamType() != lsMediaCapture.StreamType.AUDIO) {
                        mediaCapture.pauseVideoLiveStream();
                    } else {
                        mediaCapture.pauseAudioLiveStream();
                    }
                    isStreamPaused = true;
                    mRecord.setImageResource(R.mipmap.ic_lesson_liveing_playing);
                    sendLiveMessage(13);
                    stopElapsedTimer();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == UIHelper.REQUEST_CODE_IMAGE_PICKER) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The picked list goes to handler as what 0, where it is encoded to base64 and
                // uploaded with request 0.
                if (selectedImages != null) {
                    /*将选中的图片转化成base64编码*/
                    handler.sendMessage(handler.obtainMessage(0, selectedImages));
                }
            }
        }
    }

    /**
     * The SDK is told about the change before the layout is adjusted, so the preview follows the
     * new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (mediaCapture != null) {
            mediaCapture.onConfigurationChanged();
        }
        adjustLayoutForOrientation();
    }

    /**
     * Full screen hides the toolbar, add button and panel and sizes the banner to the whole
     * screen; otherwise these return and the banner gets full width and the news_ads_height
     * dimension. The layout params class is chosen to match the banner's parent.
     */
    private void adjustLayoutForOrientation() {
        if (PolyvPlayerUtils.isFullScreen(this)) {
            mFlToolbar.setVisibility(View.GONE);
            /*隐藏加号按钮*/
            mRvLessonAddPpt.setVisibility(View.GONE);
            mSlidingLayout.setVisibility(View.GONE);
            int[] size = PolyvPlayerUtils.getScreenSize(LessonLiveActivity.this);
            ViewGroup.MarginLayoutParams layoutParams = null;
            if (mConvenientBanner.getParent() instanceof FrameLayout) {
                layoutParams = new FrameLayout.LayoutParams(size[0], size[1]);
            } else if (mConvenientBanner.getParent() instanceof RelativeLayout) {
                layoutParams = new RelativeLayout.LayoutParams(size[0], size[1]);
            }
            mConvenientBanner.setLayoutParams(layoutParams);
            mBtnLessonFullScreen.setSelected(true);
        } else {
            mSlidingLayout.setVisibility(View.VISIBLE);
            mSlidingLayout.setClipPanel(true);
            mFlToolbar.setVisibility(View.VISIBLE);
            /*显示加号按钮*/
            mRvLessonAddPpt.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = null;
            if (mConvenientBanner.getParent() instanceof FrameLayout) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.news_ads_height));
            } else if (mConvenientBanner.getParent() instanceof RelativeLayout) {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.news_ads_height));
            }
            mConvenientBanner.setLayoutParams(layoutParams);
            mBtnLessonFullScreen.setSelected(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean hasConsumed;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            hasConsumed = true;
        } else {
            hasConsumed = super.onOptionsItemSelected(item);
        }
        return hasConsumed;
    }

    /**
     * Back first leaves full screen. While living it only asks for confirmation and sends request
     * 5, and the screen stays open; otherwise it collapses the panel and finishes.
     */
    @Override
    public void onBackPressed() {
        if (PolyvPlayerUtils.isFullScreen(this)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (isLiving) {
                DialogUtils.showExitDialog(LessonLiveActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        presenter.request(5, null);
                    }
                });
            } else {
                collapseSlidingPanel();
                super.onBackPressed();
                closeActivity();
            }
        }
    }


    /**
     * Used after the live ends: the buttons stop taking clicks, and the overtime box and its timer
     * are stopped so no further end request is sent.
     */
    public void disableLiveControls() {
        mPlay.setClickable(false);
        mRecord.setClickable(false);
        mLvLessonArrow.setClickable(false);
        mRvLessonAddPpt.setClickable(false);
        mRvLessonLiveOvertime.setVisibility(View.GONE);
        stopOvertimeTimer();
    }

    public void closeActivity() {
        finish();
    }

    public void collapseSlidingPanel() {
        if ((null != mSlidingLayout && (mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED))) {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            // When the panel was not open the flag is set instead, and pauseLive then ignores
            // pause requests until initLiveParams or case 28 resets it.
            collapsePending = true;
        }
    }

    /**
     * 申请直播所需权限
     */
    private boolean requestLivePermissions() {
        // The RxPermissions result is a single Boolean that is true only when all three
        // permissions are granted; on true the start request with code 4 goes out, and on false a
        // toast explains that live needs these permissions.
        new com.tbruyelle.rxpermissions.RxPermissions(this)
                .request("android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object result) {
                onPermissionResult((Boolean) result);
            }

            public void onPermissionResult(Boolean granted) {
                if (granted) {
                    permissionGranted = granted;
                    /*请求开始直播*/
                    presenter.request(4, null);
                } else {
                    ToastUtils.showResId(R.string.toast_permissions_liveing);
                }
            }
        });
        return permissionGranted;
    }

    /**
     * Receives SDK event codes; the log texts name each code. Most cases only toast or log; cases
     * 8 and 36 start a reconnect, 24 reports success and 28 rebuilds capture.
     */
    @Override
    public void handleMessage(int what, Object extra) {
        switch (what) {
            case 0:
            case 1:
            case 2:
                ToastUtils.show("初始化直播出错");
                break;
            case 3:
                ToastUtils.show("开始直播出错：" + extra);
                break;
            case 4:
                if (isLiving) {
                    ToastUtils.show("停止直播出错");
                }
                break;
            case 6:
                // Repeated video errors are rate-limited through lastVideoErrorTime, and are shown
                // only while living.
                if (isLiving && System.currentTimeMillis() - lastVideoErrorTime >= 10000L) {
                    ToastUtils.show("视频处理出错");
                    lastVideoErrorTime = System.currentTimeMillis();
                }
                break;
            case 7:
                Log.e(logTag, "test: in handleMessage, MSG_START_PREVIEW_ERROR");
                ToastUtils.show("无法打开相机，可能没有相关的权限或者自定义分辨率不支持");
                break;
            // Starts a reconnect: the status text is shown, isReconnecting is set and streaming is
            // stopped. When case 28 arrives later while isLiving is still true, capture is rebuilt
            // and startLive runs again.
            case 8:
                Log.e(logTag, "test: in handleMessage, MSG_RTMP_URL_ERROR");
                ToastUtils.show("网络异常，正在尝试连接网络");
                if (mediaCapture != null) {
                    Log.e(logTag, "test: MSG_BAD_NETWORK_DETECT222");
                    mTvLessonStatus.setVisibility(View.VISIBLE);
                    mTvLessonStatus.setText("网络异常，正在尝试连接网络");
                    isReconnecting = true;
                    mediaCapture.stopLiveStreaming();
                }
                break;
            case 9:
                ToastUtils.show("MSG_URL_NOT_AUTH  直播地址不合法");
                break;
            case 10:
                Log.e(logTag, "test: in handleMessage, MSG_SEND_STATICS_LOG_ERROR");
                break;
            case 11:
                Log.e(logTag, "test: in handleMessage, MSG_SEND_HEARTBEAT_LOG_ERROR");
                break;
            case 12:
                ToastUtils.show("无法开启；录音，可能没有相关的权限");
                ToastUtils.show("网络异常，正在尝试连接网络");
                Log.e(logTag, "test: in handleMessage, MSG_AUDIO_RECORD_ERROR");
                break;
            case 15:
                Log.e(logTag, "test: in handleMessage, MSG_NEW_AUDIORECORD_INSTANCE_ERROR");
                break;
            case 17:
                Log.e(logTag, "test: in handleMessage, MSG_QOS_TO_STOP_LIVESTREAMING"); /*直播被停止了*/
                break;
            case 24: {
                Log.e(logTag, "test: MSG_START_LIVESTREAMING_FINISHED11");
                Log.e(logTag, isReconnecting + "--");
                // Message 24 ends both a first start and a reconnect; isReconnecting picks the
                // toast and is cleared here, and isLiving is set true.
                if (isReconnecting) {
                    ToastUtils.show("网络连接成功，直播已经恢复");
                } else {
                    ToastUtils.show("直播开始");
                }
                isReconnecting = false;
                isLiving = true;
                Log.e(logTag, "test: MSG_START_LIVESTREAMING_FINISHED22");
                break;
            }
            case 25: {
                Log.e(logTag, "test: MSG_STOP_LIVESTREAMING_FINISHED");
                break;
            }
            case 26: {
                Log.e(logTag, "test: in handleMessage: MSG_STOP_VIDEO_CAPTURE_FINISHED");
                break;
            }
            case 28: {
                Log.e(logTag, "test: in handleMessage: MSG_STOP_AUDIO_CAPTURE_FINISHED");
                // Rebuilds only while isLiving is true. The end branch of handler clears isLiving
                // before it calls stopLiveStreaming, so a final stop reaching this case does not
                // restart the stream. All flags are reset before initLiveParams and startLive run.
                if (isLiving) {
                    releaseMediaCapture();
                    isLiving = false;
                    streamInitialized = false;
                    collapsePending = false;
                    captureReady = false;
                    isStreamPaused = false;
                    Log.e(logTag, "test: in handleMessage: MSG_STOP_AUDIO_CAPTURE_FINISHED2");
                    initLiveParams();
                    startLive();
                }
                break;
            }
            // Same reconnect steps as case 8: status text, isReconnecting set, streaming stopped
            // so that case 28 can rebuild.
            case 36:
                Log.e(logTag, "test: MSG_BAD_NETWORK_DETECT");
                ToastUtils.show("网络异常，正在尝试连接网络");
                if (mediaCapture != null) {
                    Log.e(logTag, "test: MSG_BAD_NETWORK_DETECT222");
                    mTvLessonStatus.setVisibility(View.VISIBLE);
                    mTvLessonStatus.setText("网络异常，正在尝试连接网络");
                    isReconnecting = true;
                    mediaCapture.stopLiveStreaming();
                }
                Log.e(logTag, "test: in handleMessage, MSG_BAD_NETWORK_DETECT");
                break;
            case 38:
                ToastUtils.show("设置camera出错");
                break;
            case 41:
                ToastUtils.show("推流url格式不正确");
                break;
            case 42:
                ToastUtils.show("推流url为空");
                break;
            default:
                break;
        }
    }

    /**
     * Releases capture first, then stops both timers and the heartbeat, removes this from the
     * network listeners, clears keep-screen-on and unregisters the phone receiver.
     */
    @Override
    protected void onDestroy() {
        releaseMediaCapture();
        stopElapsedTimer();
        stopOvertimeTimer();
        if(null != heartbeatTask){
            heartbeatTask.cancel();
            heartbeatTask = null;
        }

        NetBroadcastReceiver.listeners.remove(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (phoneReceiver != null) {
            // 取消对PhoneReceiver类的监听
            unregisterReceiver(phoneReceiver);
        }
        // Pending handler messages are dropped so no queued branch touches views or the presenter
        // after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * When the preview was started it is stopped and destroyed, the capture is uninitialized and
     * the reference set to null; isLiving is cleared either way.
     */
    private void releaseMediaCapture() {
        if (null != mediaCapture && captureReady) {
            mediaCapture.stopVideoPreview();
            mediaCapture.destroyVideoPreview();
            mediaCapture.uninitLsMediaCapture(true);
            mediaCapture = null;
        } else if (!streamInitialized) {
            mediaCapture.uninitLsMediaCapture(true);
        }
        if (isLiving) {
            isLiving = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Fires when the banner page changes, from a swipe or from setcurrentitem; params is cleared
     * before the scroll message is posted.
     */
    @Override
    public void onPageSelected(int position) {
        clearParams();
        onPptChanged(position);
    }

    /**
     * Stores the new index as currentPosition, then posts the slide's id as msgScrollPpt unless
     * the list is empty or the id is empty. That branch scrolls the list to the same index and
     * sends room message 8.
     */
    private void onPptChanged(int position) {
        currentPosition = position;
        if (pptBeans.isEmpty() || pptBeans.size() == 0) {

        } else {
            String pptId = pptBeans.get(currentPosition).getId();
            if (!TextUtils.isEmpty(pptId)) {
                Message msg = Message.obtain();
                msg.what = msgScrollPpt;
                msg.obj = pptId;
                handler.sendMessage(msg);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Stops any previous timer first, so at most one elapsed timer is scheduled. The first tick
     * runs at once and then every 1000 ms on the Timer's own thread, and updateElapsedTime posts
     * each tick to the UI thread.
     */
    private void startElapsedTimer() {
        stopElapsedTimer();
        playTimer = new Timer();
        playTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateElapsedTime();
            }
        }, 0, 1000);
    }

    /**
     * Same pattern as startElapsedTimer: the old timer is stopped, then a tick every 1000 ms
     * starting at once, each posted to the UI thread by updateOvertimeCountdown.
     */
    private void startOvertimeTimer() {
        stopOvertimeTimer();
        overtimeTimer = new Timer();
        overtimeTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateOvertimeCountdown();
            }
        }, 0, 1000);
    }

    /**
     * Only when a timer existed does it cancel it and write the paused label with the current
     * total, so calling it twice writes the label once.
     */
    private void stopElapsedTimer() {
        if (null != playTimer) {
            playTimer.cancel();
            playTimer.purge();
            playTimer = null;
            String formatDuration = TimeFormatUtils.formatDuration(playSeconds);
            String str = String.format(getResources().getString(R.string.tv_lesson_liveing_start_time), getResources().getString(R.string.tv_lesson_liveing_palying_pause), formatDuration);
            mTvLessonLiveingStartTime.setText(str);
            mTvLessonLiveingStartTime.setTextColor(Color.parseColor("#0083d2"));
        }
    }

    private void stopOvertimeTimer() {
        if (null != overtimeTimer) {
            overtimeTimer.cancel();
            overtimeTimer.purge();
            overtimeTimer = null;
        }
    }

    /**
     * playSeconds grows only while isLiving is true and is never reset after a pause, so the label
     * shows the total pushed time across pauses, for example 3725 after 3725 live ticks.
     */
    private void updateElapsedTime() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLiving) {
                    playSeconds++;

                    String formatDuration = TimeFormatUtils.formatDuration(playSeconds);
                    String str = String.format(getResources().getString(R.string.tv_lesson_liveing_start_time), getResources().getString(R.string.tv_lesson_liveing_palying_start), formatDuration);
                    mTvLessonLiveingStartTime.setText(str);
                    mTvLessonLiveingStartTime.setTextColor(Color.parseColor("#0083d2"));
                }
            }
        });
    }

    private void updateOvertimeCountdown() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counts every tick, live or not. Example: time_length "30" gives a threshold of
                // 30 * 120 - 60 = 3540; a lesson that began 58 minutes ago starts at 3480, so the
                // countdown appears 60 ticks later and reaches 0 after 60 more.
                lessonTimeSeconds++;
                /*开始计时*/
                if (lessonTimeSeconds >= overtimeThreshold) {
                    if (overtimeCountdown > 0) {
                        overtimeCountdown--;
                        if (mRvLessonLiveOvertime.getVisibility() == View.GONE) {
                            mRvLessonLiveOvertime.setVisibility(View.VISIBLE);
                        }
                        mTvLessonLiveOvertime.setText(overtimeCountdown + "");
                        // At 0 the box is hidden and the timer stopped so this runs once; the end
                        // request goes out only if still living.
                        if (overtimeCountdown <= 0) {
                            /*倒计时结束，隐藏,停止直播*/
                            mRvLessonLiveOvertime.setVisibility(View.GONE);
                            stopOvertimeTimer();
                            if (isLiving) {
                                presenter.request(5, null);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The DelayedTask calls this every 2000 ms; the heartbeat is posted to handler so the request
     * is built in handler's dispatch order.
     */
    @Override
    public void onTimeout() {
        /*发送一次心跳*/
        Message msg = Message.obtain();
        msg.what = msgTimeout;
        handler.sendMessage(msg);
    }

    @Override
    public void onNetworkChanged() {
        // Network type 1 (the wifi-success toast) triggers startLive once a start was asked for,
        // a push address is known and the live has not ended. startLive shows a toast
        // instead when already living or already starting.
        if (NetworkUtils.getNetworkType(LessonLiveActivity.this) == NetworkUtils.NETWORK_WIFI && startRequested && !liveEnded && !TextUtils.isEmpty(pushUrl)) {
            ToastUtils.showResId(R.string.toast_common_wifi_success);
            startLive();
        }
    }

    /**
     * Type 1 starts right away, and type -1 (no network) shows the network-failure toast. Any other type asks
     * first: the first dialog listener starts anyway, and the second turns Wi-Fi on.
     */
    private void startLiveOrPromptNetwork() {
        // Set before the network check, so even the no-network branch leaves a pending start that
        // a later Wi-Fi change in onNetworkChanged can carry out.
        startRequested = true;
        if (NetworkUtils.getNetworkType(LessonLiveActivity.this) == NetworkUtils.NETWORK_WIFI) {
            startLive();
        } else if (NetworkUtils.getNetworkType(LessonLiveActivity.this) == NetworkUtils.NETWORK_NO) {
            ToastUtils.showResId(R.string.toast_common_net_fail);
        } else {
            DialogUtils.showConfirmDialog(LessonLiveActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    ToastUtils.show("确定");
                    startLive();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    ToastUtils.show("打开无线");
                    NetworkUtils.setWifiEnabled(LessonLiveActivity.this, true);
                }
            });
        }
    }

    /**
     * Receives delete taps from the adapter. A tap that ClickThrottle reports as a repeat for the
     * same position is dropped; otherwise the slide id goes to handler as msgSelectPpt, which
     * sends the delete request. Slides are removed only when the DeletePpt result comes back.
     */
    private LessonLiveAdapter.OnDeleteListener pptDeleteListener = new LessonLiveAdapter.OnDeleteListener() {
        @Override
        public void onDelete(int position, String pptId) {
            if (!liveEnded) {
                if (ClickThrottle.checkRepeat(position)) {
                    return;
                }
                // Recorded as the fallback index for the delete result if the deleted id is not
                // found in the slide lists.
                currentPosition = position;
                Message msg = Message.obtain();
                msg.obj = pptId;
                msg.what = msgSelectPpt;
                handler.sendMessage(msg);
            } else {
                ToastUtils.showResId(R.string.toast_liveing_end_over);
            }
        }
    };

    /**
     * 处理图片上传、消息发送、ppt变化与直播状态更新
     */
    Handler handler = new Handler() {

        // The Handler is created with no Looper argument while the activity is built on the main
        // thread, so every branch runs on the UI thread even when posted from the start worker or
        // sendLiveMessage's thread. super.dispatchMessage runs first, then the branch for
        // msg.what.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Picked images are encoded to one base64 string and sent with request 0 and
            // lesson_id; selectedImages is then cleared, so the next picker opens with no
            // selection.
            if (msg.what == 0) {
                clearParams();
                ArrayList<ImageItem> strings = (ArrayList<ImageItem>) msg.obj;
                String encodeImagesToBase64 = ImageUtil.encodeImagesToBase64(LessonLiveActivity.this, strings);
                if (!selectedImages.isEmpty() || selectedImages.size() != 0) {
                    selectedImages.clear();
                }
                params.put("imagedata", encodeImagesToBase64);
                params.put("lesson_id", lessonId);
                presenter.request(0, params);
            } else if (msg.what == msgNewMessage) {
                //发送消息给服务器
                NewMsgInfo newMsg = (NewMsgInfo) msg.obj;
                // The room message is serialized with Gson into tempParams, not params, and sent
                // with request 10; arg1 then picks the status text for start (11), pause (13) or
                // end (12).
                Gson gson = new Gson();
                String str = gson.toJson(newMsg).toString();
                clearTempParams();
                tempParams.put("msg", str);
                presenter.request(10, tempParams);

                if (msg.arg1 == 11) {
                    ToastUtils.showTimedText(LessonLiveActivity.this, R.string.toast_liveing_start_liveing, mTvLessonStatus);
                } else if (msg.arg1 == 13) {
                    mTvLessonStatus.setVisibility(View.VISIBLE);
                    mTvLessonStatus.setText(R.string.toast_liveing_pause_liveing);
                } else if (msg.arg1 == 12) {
                    mTvLessonStatus.setVisibility(View.VISIBLE);
                    mTvLessonStatus.setText(R.string.toast_liveing_end_liveing);
                    // liveEnded makes slide taps, the add button and delete taps show the end
                    // toast, and the caller gets RESULT_OK with lessonStatus true.
                    liveEnded = true;
                    // Cleared before stopLiveStreaming so case 28 of handleMessage does not take
                    // the stop for a reconnect and rebuild the stream.
                    isLiving = false;
                    setResult(RESULT_OK, new Intent().putExtra("lessonStatus", true));
                    if (null != mediaCapture) {
                        isStreamPaused = false;
                        mediaCapture.stopLiveStreaming();
                        disableLiveControls();
                    }
                }

            } else if (msg.what == msgLogMessage) {
                NewMsgInfo newMsg = (NewMsgInfo) msg.obj;
                logMessageInfo(newMsg);
            } else if (msg.what == msgUploadPpt) {
                // Upload results become slide beans. pptList keeps just this batch for message 6,
                // and the same beans are appended to pptBeans, the adapter and pptImageUrls so one
                // index refers to the same slide in all three.
                List<UploadImage> imgBean = (ArrayList<UploadImage>) msg.obj;
                List<LessonLivewInfo.LessonPptBean> uploadPptBeans = new ArrayList<>();
                for (int i = 0; i < imgBean.size(); i++) {
                    LessonLivewInfo.LessonPptBean lessonPptBean = new LessonLivewInfo.LessonPptBean();
                    lessonPptBean.setId(imgBean.get(i).getId());
                    lessonPptBean.setUrl(imgBean.get(i).getUrl());
                    uploadPptBeans.add(lessonPptBean);
                }
                pptList = uploadPptBeans;

                pptBeans.addAll(uploadPptBeans);
                pptAdapter.loadComplete();
                pptAdapter.addItems(uploadPptBeans);
                List<String> stringList = PptUtils.toUrlList(uploadPptBeans);
                pptImageUrls.addAll(stringList);
                mConvenientBanner.notifyDataSetChanged();
                if (pptBeans.size() == uploadPptBeans.size()) {
                    initBanner(); // first slides of a lesson that had none: the banner was never set up
                }

                sendLiveMessage(6);

            } else if (msg.what == msgDeletePpt) {

                // The same index is removed from all three slide lists so they stay aligned.
                // The index is that of the deleted slide id, and must be valid in each.
                deletedPptId = (String) msg.obj;
                int deleteIndex = indexOfPpt(deletedPptId);
                pptImageUrls.remove(deleteIndex);
                pptAdapter.removeItem(deleteIndex);
                pptBeans.remove(deleteIndex);
                mConvenientBanner.notifyDataSetChanged();
                mConvenientBanner.setcurrentitem(mConvenientBanner.getCurrentItem());

                sendLiveMessage(7);

            } else if (msg.what == msgDeletePpt) {

                pptImageUrls.remove(currentPosition);
                pptAdapter.removeItem(currentPosition);
                pptBeans.remove(currentPosition);
                mConvenientBanner.notifyDataSetChanged();
                mConvenientBanner.setcurrentitem(mConvenientBanner.getCurrentItem());

                sendLiveMessage(7);

            } else if (msg.what == msgScrollPpt) {
                // The current slide id is stored in deletedPptId because sendLiveMessage reads
                // that field for type 8.
                deletedPptId = (String) msg.obj;
                mRvNewsList.smoothScrollToPosition(currentPosition);

                sendLiveMessage(8);
            } else if (msg.what == msgLessonInfo) {
                clearParams();
                LessonLivewInfo lessonLivewInfo = (LessonLivewInfo) msg.obj;
                // An empty time_length leaves overtimeThreshold unchanged; "45" gives 45 * 120 -
                // 60 = 5340.
                String time_length = lessonLivewInfo.getTime_length();
                if (!TextUtils.isEmpty(time_length)) {
                    overtimeThreshold = Double.valueOf(time_length) * secondsPerMinute - overtimeLimitMinutes;
                }
                beginTime = lessonLivewInfo.getBegin_time();
                if (!TextUtils.isEmpty(beginTime)) {
                    String formattedBeginTime = DateUtils.formatDate(DateUtils.parseDate(beginTime));
                    // The begin time is parsed and reformatted before the minute difference is
                    // taken; the minutes are times 60, so 12 minutes since the start gives 720.
                    lessonTimeSeconds = DateUtils.diffMinutes(DateUtils.getCurrentDateTime(), formattedBeginTime) * 60L;
                }
                roomNumber = lessonLivewInfo.getRoom_number();
                pushUrl = lessonLivewInfo.getPushUrl();
                // Lesson slides are appended to pptBeans and the adapter gets the whole list;
                // initBanner below builds the URL list from the same beans.
                pptBeans.addAll(lessonLivewInfo.getLesson_ppt());
                pptAdapter.updateItems(pptBeans);
                String status = lessonLivewInfo.getStatus();
                // Only with a room number is the banner built and request 8 sent with room_number;
                // its RoomStatusInfo result moves the banner to the room's current slide.
                if (!TextUtils.isEmpty(roomNumber)) {
                    initBanner();
                    clearParams();
                    params.put("room_number", roomNumber);
                    presenter.request(8, params);
                }
                /*判断直播状态*/
                if (!TextUtils.isEmpty(status)) {
                    // The status string is parsed to an int and goes through the same
                    // handleLiveStatus used for heartbeats; the overtime timer then starts even
                    // when no status was given.
                    liveStatus = Integer.valueOf(status);
                    handleLiveStatus(liveStatus);
                }

                /*直播间计时*/
                startOvertimeTimer();

            } else if (msg.what == msgSelectPpt) {
                clearParams();
                // The local variable shadows the field, so the field is not changed here; it is
                // set only when the DeletePpt result arrives.
                String deletedPptId = (String) msg.obj;
                params.put("lesson_id", lessonId);
                params.put("ppt_id", deletedPptId);
                presenter.request(1, params);
            } else if (msg.what == msgTimeout) {
                // Heartbeat request 6 puts lesson_id in the headers map, cleared first so nothing
                // is left over from an earlier request.
                clearHeaders();
                headers.put("lesson_id", lessonId);
                presenter.request(6, headers);
            } else if (msg.what == msgRoomOver) {
                // Shows the end text and disables the controls; unlike the end branch of
                // msgNewMessage, it does not set liveEnded or stop the stream.
                mTvLessonStatus.setVisibility(View.VISIBLE);
                mTvLessonStatus.setText(R.string.toast_liveing_end_liveing);
                disableLiveControls();
            }
        }
    };

}
