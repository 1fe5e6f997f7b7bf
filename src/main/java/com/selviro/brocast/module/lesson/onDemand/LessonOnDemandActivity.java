/*
 * Shows one lesson in one of three ways: as a recorded video in PolyvVideoView, as a live RTMP
 * stream in IjkPlayerView, or, when the intent carries room_number, as a chat room without the
 * lesson panels. Presenter results arrive in showResult and the ChatView callbacks. Lesson details
 * and incoming chat are forwarded to the main-thread handler, whose MSG_LESSON_INFO branch fills
 * the lesson fields, decides the lock and the banner, starts playback and then calls
 * requestRoomInfo. Outgoing chat goes through sendMessageAsync and is written to three local
 * stores by sendTextMessage. It is echoed into chatMsgs before the upload request, and
 * loadLocalMessages pages older history back out of those stores. A 2-second DelayedTask polls
 * lesson and room status, a 1-second Timer counts overtime for live streams, and phone, network
 * and lifecycle callbacks pause or resume whichever player is active.
 */
package com.selviro.brocast.module.lesson.onDemand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.ddz.floatingactionbutton.FloatingActionButton;
import com.ddz.floatingactionbutton.FloatingActionMenu;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.google.gson.Gson;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ChatMultiListAdapter;
import com.selviro.brocast.adapter.ExpressionAdapter;
import com.selviro.brocast.adapter.ExpressionPagerAdapter;
import com.selviro.brocast.adapter.RelatedLessonAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.selviro.brocast.adapter.entity.ChatMessageItem;
import com.selviro.brocast.api.bean.ChatDbRoomNumber;
import com.selviro.brocast.api.bean.ChatMessageBean;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.DataBean;
import com.selviro.brocast.api.bean.ExtBean;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.PraiseLessonInfo;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.RemarkCommonInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.banner.CenteredUrlBannerHolder;
import com.selviro.brocast.dao.ChatMessageStore;
import com.selviro.brocast.dao.ChatRoomNumberStore;
import com.selviro.brocast.dao.DataBeanStore;
import com.selviro.brocast.dao.ExtBeanStore;
import com.selviro.brocast.component.LessonOnDemandActivityComponent;
import com.selviro.brocast.di.module.LessonOnDemandModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.lesson.live.ChatView;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.polyv.PolyvPlayerMediaNewsController;
import com.selviro.brocast.module.share.ShareHelper;
import com.selviro.brocast.receiver.NetBroadcastReceiver;
import com.selviro.brocast.receiver.PhoneCallCallback;
import com.selviro.brocast.receiver.PhoneReceiver;
import com.selviro.brocast.upgrade.network.NetworkUtils;
import com.selviro.brocast.utils.ButtonStateUtil;
import com.selviro.brocast.utils.DateUtils;
import com.selviro.brocast.utils.DelayedTask;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ExpressionViewFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.Md5Utils;
import com.selviro.brocast.utils.PptUtils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.SmileUtils;
import com.selviro.brocast.utils.StatusBarUtils;
import com.selviro.brocast.utils.StringUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UrlParser;
import com.selviro.brocast.utils.UserManager;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.selviro.brocast.utils.image.ImageUtil;
import com.selviro.brocast.view.CustomerKeyboard;
import com.selviro.brocast.view.dialog.DialogBuilderHolder.DialogBuilder;
import com.selviro.brocast.widget.ChatBottomView;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.ExpandGridView;
import com.selviro.brocast.widget.HeadIconSelectorView;
import com.selviro.brocast.widget.LinearLayoutManagerWithSmoothScroller;
import com.selviro.brocast.widget.PasswordEditText;
import com.selviro.brocast.widget.TextViewExpandableAnimation;
import com.liveBrocast.player.media.IjkPlayerView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;
import com.liveBrocast.player.polyvsdk.util.PolyvPlayerUtils;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Registers itself as the listener for banner paging and clicks, view clicks, network changes, the
 * heartbeat timeout, the password keyboard and the full-password event, so all of those callbacks
 * land on this instance. The presenter answers through the ChatView methods. The three view modes
 * are fixed once in initInjector and are read by later methods through isRoomMode, isPolyv and
 * isBannerMode.
 */
public class LessonOnDemandActivity extends BaseActivity<LessonLivePresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, ChatView, NetBroadcastReceiver.NetworkChangeListener, DelayedTask.OnTimeoutListener, CustomerKeyboard.CustomerKeyboardListener, PasswordEditText.PasswordFullListener {

    /**
     * Tag for the Polyv status log, the gesture logs and the emoji-input failure log.
     */
    private static final String LOG_TAG = "socket_service";
    private static final int MODE_NONE = 0;
    private static final int MODE_ACTIVE = 1;
    /**
     * Seconds left on the start countdown below which LessonCountDownTimer.onTick hides the remind
     * button. With 5, the button goes at the first tick whose remaining time converts to 4 seconds
     * or less.
     */
    private static final int REMIND_SECONDS = 5;
    /**
     * OVERTIME_SECONDS and OVERTIME_FACTOR build overtimeThreshold in MSG_LESSON_INFO as
     * time_length × 120 − 60. A time_length of "1.5" gives 1.5 × 120 − 60 = 120 elapsed seconds
     * before the overtime countdown begins.
     */
    private static final int OVERTIME_SECONDS = 60;
    private static final int OVERTIME_FACTOR = 120;
    /**
     * Tab indexes passed to switchTab. TAB_ASK shows the chat list and the input bar. The other
     * two show the scrolling lesson text or teacher text with the floating labels.
     */
    private static final int TAB_ASK = 0;
    private static final int TAB_INTRODUCTION = 1;
    private static final int TAB_TEACHER_INTRODUCTION = 2;
    /**
     * Filled by the component built at the end of initInjector, so neither adapter exists before
     * that call.
     */
    @Inject
    RelatedLessonAdapter relatedLessonAdapter;
    @Inject
    ChatMultiListAdapter chatAdapter;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar mAuxiliaryLoadingProgress;
    @BindView(R.id.bottom_container_ll)
    LinearLayout mBottomContainerLl;
    @BindView(R.id.bt_news1_ask)
    Button mBtNews1Ask;
    @BindView(R.id.btn_lesson_full_screen)
    ImageView mBtnLessonFullScreen;
    @BindView(R.id.btn_lesson_live_overtime)
    Button mBtnLessonLiveOvertime;
    @BindView(R.id.btn_lesson_on_demand_ask)
    Button mBtnLessonOnDemandAsk;
    @BindView(R.id.btn_lesson_on_demand_introduction)
    Button mBtnLessonOnDemandIntroduction;
    @BindView(R.id.btn_lesson_on_demand_teacher_introduction)
    Button mBtnLessonOnDemandTeacherIntroduction;
    /**
     * convenientBanner1 carries live slides and cannot be paged by hand. convenientBanner2 is used
     * instead when isBannerMode is set. setupBanner stores whichever one it picks in
     * currentBanner.
     */
    @BindView(R.id.convenientBanner1)
    ConvenientBanner mConvenientBanner1;
    @BindView(R.id.convenientBanner2)
    ConvenientBanner mConvenientBanner2;
    @BindView(R.id.emoji)
    ImageView mEmoji;
    @BindView(R.id.emoji_group)
    LinearLayout mEmojiGroup;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.fl_circles_video)
    FrameLayout mFlCirclesVideo;
    @BindView(R.id.fl_full_screen)
    FrameLayout mFlFullScreen;
    @BindView(R.id.fl_toolbar)
    FrameLayout mFlToolbar;
    @BindView(R.id.fla_article_collect)
    FloatingActionButton mFlaArticleCollect;
    @BindView(R.id.fla_article_praise)
    FloatingActionButton mFlaArticlePraise;
    @BindView(R.id.fla_article_share)
    FloatingActionButton mFlaArticleShare;
    @BindView(R.id.introductionSelected)
    TextView mIntroductionSelected;
    @BindView(R.id.introductionUnselected)
    TextView mIntroductionUnselected;
    @BindView(R.id.iv_news_article1_avater)
    CircleImageView mIvNewsArticle1Avater;
    @BindView(R.id.iv_news_finish)
    ImageView mIvNewsFinish;
    @BindView(R.id.layout_lesson_on_demand)
    LinearLayout mLayoutLessonOnDemand;
    @BindView(R.id.layout_tongbao_rl)
    RelativeLayout mLayoutTongbaoRl;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.logo)
    ImageView mLogo;
    /**
     * Mobile-data prompt shown by checkNetworkAndPlay. Its two buttons are handled as
     * tv_common_now_video and tv_common_cacel_video in onClick.
     */
    @BindView(R.id.lv_iswifi_video)
    LinearLayout mLvIswifiVideo;
    /**
     * Locked-lesson overlay. It is shown when the lesson needs a password and hidden again once a
     * LessonPasswordInfo result arrives.
     */
    @BindView(R.id.lv_lesson_live_overtime)
    RelativeLayout mLvLessonLiveOvertime;
    @BindView(R.id.lv_lesson_on_demand_Type)
    LinearLayout mLvLessonOnDemandType;
    @BindView(R.id.lv_news_article_author_about)
    LinearLayout mLvNewsArticleAuthorAbout;
    @BindView(R.id.lv_video)
    LinearLayout mLvVideo;
    @BindView(R.id.mess_et)
    EditText mMessEt;
    @BindView(R.id.mess_iv)
    ImageView mMessIv;
    @BindView(R.id.mess_lv)
    ListView mMessLv;
    @BindView(R.id.other_lv)
    ChatBottomView mOtherLv;
    @BindView(R.id.polyv_auxiliary_video_view)
    PolyvAuxiliaryVideoView mPolyvAuxiliaryVideoView;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView mPolyvPlayerFirstStartView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mPolyvPlayerLightView;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaNewsController mPolyvPlayerMediaController;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mPolyvPlayerProgressView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mPolyvPlayerVolumeView;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mPolyvVideoView;
    @BindView(R.id.right_labels)
    FloatingActionMenu mRightLabels;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChatList;
    /**
     * Overlay on the live player that holds mTvLessonStatus for the countdown, pause, end, lock
     * and overtime texts.
     */
    @BindView(R.id.rv_lesson_live_overtime)
    RelativeLayout mRvLessonLiveOvertime;
    @BindView(R.id.rv_lesson_on_demand_Type)
    RelativeLayout mRvLessonOnDemandType;
    @BindView(R.id.rv_lesson_release)
    RelativeLayout mRvLessonRelease;
    @BindView(R.id.rv_news_articles_scrollview_foot)
    RelativeLayout mRvNewsArticlesScrollviewFoot;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.send_emoji_icon)
    TextView mSendEmojiIcon;
    @BindView(R.id.slview)
    ScrollView mSlview;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tongbao_utils)
    LinearLayout mTongbaoUtils;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_common_cacel_video)
    TextView mTvCommonCacelVideo;
    @BindView(R.id.tv_common_now_video)
    TextView mTvCommonNowVideo;
    @BindView(R.id.tv_expand)
    TextViewExpandableAnimation mTvExpand;
    @BindView(R.id.tv_expand1)
    TextViewExpandableAnimation mTvExpand1;
    @BindView(R.id.tv_lesson_release)
    TextView mTvLessonRelease;
    @BindView(R.id.tv_lesson_status)
    TextView mTvLessonStatus;
    @BindView(R.id.tv_lesson_total_time)
    TextView mTvLessonTotalTime;
    @BindView(R.id.tv_news1_address)
    TextView mTvNews1Address;
    @BindView(R.id.tv_news_article_author1_follow)
    TextView mTvNewsArticleAuthor1Follow;
    @BindView(R.id.tv_news_article_author1_introduction)
    TextView mTvNewsArticleAuthor1Introduction;
    @BindView(R.id.tv_news_article_author1_introduction_center)
    TextView mTvNewsArticleAuthor1IntroductionCenter;
    @BindView(R.id.tv_news_article_author_about)
    TextView mTvNewsArticleAuthorAbout;
    @BindView(R.id.tv_news_article_title)
    TextView mTvNewsArticleTitle;
    @BindView(R.id.vPager)
    ViewPager mVPager;
    /**
     * RTMP live player, used on the non-Polyv lesson path. onDestroy and onBackPressed check it
     * for null.
     */
    @BindView(R.id.video_player)
    IjkPlayerView mVideoPlayer;
    @BindView(R.id.view_layout)
    RelativeLayout mViewLayout;
    @BindView(R.id.view_live_layout)
    RelativeLayout mViewLiveLayout;
    @BindView(R.id.voice_iv)
    ImageView mVoiceIv;
    public ArrayList<NewMsgInfo> newMsgs;
    /**
     * Local chat stores, created fresh in initChatLists. Each message is split across chatDb,
     * extDb and dataDb, and every row is keyed by roomNumber.
     */
    public ChatMessageStore chatDb;
    public ExtBeanStore extDb;
    public DataBeanStore dataDb;
    public ChatRoomNumberStore roomDb;
    public int pageCount;
    /**
     * Index of the next history page to read. loadLocalMessages reads page chatPosition and then
     * decrements it; a negative value means no older page remains and paging ends.
     */
    public int chatPosition = 0;
    public int chatPageSize = 10;
    public long startTime;
    /**
     * Slide URLs kept parallel to pptList. Case 7 of handleReceivedMessage removes the same index
     * from both lists, so the two must keep the same length and order.
     */
    private List<String> pptTitles = new ArrayList<>();
    /**
     * Messages handed to chatAdapter. They are appended by history loads, by the local echo of
     * sent text and by received type-0 messages.
     */
    public ArrayList<NewMsgInfo> chatMsgs = new ArrayList<>();
    private ArrayList<LessonLivewInfo.LessonPptBean> pptList = new ArrayList<>();
    /**
     * Parallel lists holding the three stored parts of each history message. Entries at index i of
     * each list are joined by addChatMessage, so rows may only ever be added to all three
     * together.
     */
    public List<ChatMessageBean> chatBeans = new ArrayList<>();
    public List<ExtBean> extBeans = new ArrayList<>();
    public List<DataBean> dataBeans = new ArrayList<>();
    /**
     * imageUrls, displayMsgs and chatIndexes are rebuilt together and handed to chatAdapter.
     * chatIndexes has one entry per chat position, holding the number of images before it; for an
     * image row this is its own index in imageUrls. For txt, img, txt, img the result is
     * chatIndexes [0, 0, 1, 1] with two URLs.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<NewMsgInfo> displayMsgs = new ArrayList<>();
    public ArrayList<Integer> chatIndexes = new ArrayList<>();
    // handler message codes
    private final int MSG_CHAT_SEND = 100;
    private final int MSG_CHAT_RECEIVED = 200;
    private final int MSG_CHAT_ECHO = 300;
    private final int MSG_LESSON_INFO = 400;
    private final int MSG_WIFI_RESUME = 500;
    private final int MSG_COUNTDOWN_START = 600;
    private final int MSG_IGNORED = 700;
    private final int MSG_REFRESH = 800;
    private final int MSG_POLL_TICK = 900;
    private final int MSG_PLAY_LIVE = 1000;
    /**
     * Next position to fill in chatIndexes. Each history rebuild resets it to 0, and every echoed
     * or stored received message advances it by one.
     */
    private int chatIndex;
    /**
     * Number of image messages indexed so far. It is the value stored for the next chat position
     * and grows only for "img" rows.
     */
    private int imageIndex;
    /**
     * True while an older history page is loading. It is passed to presenter.addMessage and
     * onHistoryEnd, and it chooses how showChatItems inserts items. It is cleared when history
     * runs out or a message is sent.
     */
    private boolean loadingMore;
    /**
     * When false, playPolyvVideo shows the preview start view instead of loading at once, and
     * playLiveStream shows a status text instead of playing. It is set false for locked lessons
     * and on mobile data.
     */
    private boolean canPlay = true;//是否需要开门票
    /**
     * Set by adjustLiveLayout when the live layout switches between landscape full screen and
     * portrait.
     */
    private boolean isFullScreen;
    private boolean isLoaded;
    /**
     * Passed as the autoPlay argument of setVid in playPolyvVideo.
     */
    boolean isFlagAu = false;
    /**
     * True when PrefStore.getImAuth() is "1". In that case three tabs are shown, including the
     * chat tab; otherwise there are two.
     */
    private boolean isAskVisible;
    /**
     * True when the intent carries room_number. Only the chat is shown and no lesson details are
     * requested.
     */
    private boolean isRoomMode;
    /**
     * Chosen in initInjector. An is_dianbo of "1", or status 4, selects the PolyvVideoView path
     * instead of the RTMP live player.
     */
    private boolean isPolyv = false;
    /**
     * Set for status 4 without is_dianbo "1". It gives Polyv playback plus slides in
     * convenientBanner2, and setupBanner then fills pages even though isPolyv is true.
     */
    private boolean isBannerMode = false;
    /**
     * Size of chatBeans after the previous successful history load. A reverse load adds only the
     * rows from this index upward, so rows already shown are not added twice.
     */
    private int loadedChatCount;
    /**
     * Set when the author's profile is opened. onPause and onResume use it to pause the live
     * player and restart it around that visit.
     */
    private boolean returnedFromDetail;
    /**
     * video_play_type from the lesson info. The value "1" hides the slide banner.
     */
    private String videoPlayType;
    /**
     * Set when the lesson ends. It stops slide messages and heartbeat status handling, and
     * exitActivity returns it to the caller as a result extra.
     */
    private boolean lessonEnded;
    private String shareIntro;
    private String isDianbo;
    /**
     * seekPosition is the target of a horizontal swipe in milliseconds: 0 means no swipe is in
     * progress, and −1 marks a swipe that went past the start. msgType is the ext type of the last
     * received message, read by case 1 of handleStatusChange.
     */
    private int seekPosition = 0, msgType;
    /**
     * Return value of onActivityStop. It is kept so that onActivityResume runs only after a real
     * stop.
     */
    private boolean wasActivityStopped = false;
    /**
     * Bitrate passed to setVid; it starts at the automatic level.
     */
    private int bitRate = PolyvBitRate.ziDong.getNum();
    /**
     * Images chosen in the picker. The list is passed back to the picker on the next open and
     * cleared after upload.
     */
    private ArrayList<ImageItem> selectedImages = null;
    private CustomerKeyboard customerKeyboard;
    private PasswordEditText passwordEditText;
    private DialogBuilder passwordDialog;
    /**
     * Seconds since begin_time. It is first computed from the whole-minute difference in
     * MSG_LESSON_INFO and then incremented on every 1-second tick.
     */
    private long elapsedSeconds;
    /**
     * Elapsed-second mark at which the overtime countdown starts. It stays 0 when the lesson info
     * has no time_length.
     */
    private double overtimeThreshold;
    /**
     * Seconds left in the overtime countdown. Each tick shows it, and reaching 0 stops the stream.
     */
    private int overtimeSeconds = 60;
    /**
     * Gates showLiveEnded. Nothing in this class sets it to false, so each call of showLiveEnded
     * shows the end toast and closes the screen.
     */
    private boolean overtimeEnabled = true;
    private PhoneReceiver phoneReceiver;
    private LessonCountDownTimer countDownTimer;
    /**
     * Guards against a second countdown: case 1 of handleStatusChange posts MSG_COUNTDOWN_START
     * only while this is false.
     */
    private boolean countDownStarted;
    /**
     * Set by LessonCountDownTimer.onFinish. After that, status 1 hides the overlay instead of
     * showing a countdown.
     */
    private boolean countDownFinished;
    /**
     * java.util.Timer behind the 1-second status ticks. It is replaced on each start and nulled on
     * stop, because a cancelled Timer cannot schedule again.
     */
    private Timer statusTimer;
    /**
     * Repeats every 2000 ms and calls onTimeout, which polls lesson and room status through
     * MSG_REFRESH.
     */
    private DelayedTask heartbeatTimer;
    /**
     * The lesson shown by this instance of the activity.
     */
    private String lessonId;
    private String uuid, authorId, beginTime, lessonTitle, avatarUrl;
    private String vid;
    private String picUrl;
    private String rtmpPullUrl = "";
    private String lessonIntro;
    private String introText;
    private String authorPhone;
    /**
     * MD5 of the hospital id. It is the key under which the local stores save and query chat rows,
     * and the send target in room mode.
     */
    private String roomNumber;
    /**
     * Room from the intent in room mode, or from the lesson info otherwise. It is the send target
     * and request-7 room outside room mode.
     */
    private String roomNumberPhone;
    private String dianboUrl;
    /**
     * lessonStatus is 1 before the start, 2 while live and 3 after the end, as read by
     * handleStatusChange; 4 selects Polyv banner mode in initInjector. roomStatus is the last
     * value from a RoomStatusInfo.
     */
    private int lessonStatus, roomStatus;
    /**
     * Seconds until the start, taken from the lesson info. A value of −1 shows the begin time
     * instead of a countdown. hasTimeMillis holds the same value in milliseconds for the
     * CountDownTimer.
     */
    private long hasTime;
    private long hasTimeMillis;
    /**
     * isZan and isMark drive the praise and collect buttons. isRemind and isTixing drive the
     * remind button in bindLessonInfo.
     */
    private int isZan;
    private int isMark;
    private int isRemind;
    private int isTixing;
    private int followState;
    /**
     * True when auth is "3" and the lesson is not bought. A LessonPasswordInfo result clears it.
     */
    private boolean isLocked;
    /**
     * Banner that slide messages update. It stays null until setupBanner runs or video_play_type
     * is "1", so every slide handler checks it before use.
     */
    private ConvenientBanner currentBanner;
    /**
     * Tab width and indicator x-offsets. initViews sets them from the screen width and switchTab
     * reads them.
     */
    private int tabWidth;
    private double introTabX, teacherTabX;
    /**
     * The 162 names from ExpressionViewFactory, sliced 21 per grid page by createExpressionPage.
     */
    private List<String> emojiNames;

    /**
     * Takes the URL of the first uploaded image and sends it as a type-0 chat message.
     * sendTextMessage then tags it "img" when StringUtils accepts it as an image URL. A blank URL
     * only shows a toast, and an empty list does nothing.
     */
    @Override
    public void showUploadImages(List<UploadImage> list) {
        if (list != null && !list.isEmpty() && list.size() != 0) {
            String url = list.get(0).getUrl();
            if (!TextUtils.isEmpty(url)) {
                sendMessageAsync(0, url);
            } else {
                ToastUtils.showResId(R.string.toast_common_send_message);
            }
        }
    }

    /**
     * While history is paging, each item is added on its own. Otherwise the batch is added in one
     * call and the list scrolls to the last index of chatMsgs.
     */
    @Override
    public void showChatItems(List<ChatMessageItem> items) {
        if (loadingMore) {
            for (ChatMessageItem item : items) {
                chatAdapter.addItem(item);
            }
        } else {
            chatAdapter.addItems(items);
            mRvChatList.smoothScrollToPosition(chatMsgs.size() - 1);
        }
    }

    /**
     * The related-lessons section stays hidden when the list is empty.
     */
    @Override
    public void showRelatedLessons(List<RelatedLessonInfo> data) {
        if (data.size() != 0) {
            mLvNewsArticleAuthorAbout.setVisibility(View.VISIBLE);
            relatedLessonAdapter.updateItems(data);
        }
    }

    /**
     * Dispatches each presenter result by its runtime type. Lesson info and chat messages are only
     * wrapped in a handler Message here, so they are processed later on the handler queue, in
     * arrival order.
     */
    @Override
    public void showResult(Object object) {
        if (object != null) {
            if (object instanceof LessonLivewInfo) {
                LessonLivewInfo lesson = (LessonLivewInfo) object;
                Message message = Message.obtain();
                message.what = MSG_LESSON_INFO;
                message.obj = lesson;
                handler.sendMessage(message);
            }
            // isZan and isMark take the state the server returns, and the matching floating button
            // is redrawn from it.
            if (object instanceof PraiseLessonInfo) {
                isZan = ((PraiseLessonInfo) object).getType();
                ButtonStateUtil.setActionFabState(this, mFlaArticlePraise, 0, isZan);
            }

            if (object instanceof RemarkCommonInfo) {
                isMark = ((RemarkCommonInfo) object).getDo_type();
                ButtonStateUtil.setActionFabState(this, mFlaArticleCollect, 1, isMark);
            }
            // Room status 1 with a current slide id moves the banner to that slide. Status 3 is
            // handled as a pause, through code 13.
            if (object instanceof RoomStatusInfo) {
                RoomStatusInfo roomStatusInfo = (RoomStatusInfo) object;
                String room_nowppt = roomStatusInfo.getRoom_nowppt();
                roomStatus = roomStatusInfo.getRoom_status();
                // The slide id is matched against pptList, so slides must already be loaded; with
                // an empty list nothing moves.
                if (roomStatus == 1 && pptList.size() != 0 && !TextUtils.isEmpty(room_nowppt)) {
                    for (int i = 0; i < pptList.size(); i++) {
                        if (room_nowppt.equals(pptList.get(i).getId())) {
                            if (currentBanner != null) currentBanner.setcurrentitem(i);
                            mRvChatList.smoothScrollToPosition(i);
                        }
                    }
                }
                if (3 == roomStatus) {
                    handleStatusChange(13);
                } else if (2 == roomStatus) {
                }
            }
            if (object instanceof NewMsgInfo) {
                NewMsgInfo newMsgInfo = (NewMsgInfo) object;
                Message message = Message.obtain();
                message.what = MSG_CHAT_RECEIVED;
                message.obj = newMsgInfo;
                handler.sendMessage(message);
            }

            // Heartbeat statuses 1 and 2 need no change. Any other code goes to handleStatusChange
            // while the lesson has not ended; for example, 0 closes the screen through
            // showLiveEnded.
            if (object instanceof HeartbeatInfo) {
                int status = ((HeartbeatInfo) object).getStatus();
                if (status != 1 && status != 2 && !lessonEnded) {
                    handleStatusChange(status);
                }
            }
            // A CommonInfo result records roomNumber in the room store.
            if (object instanceof CommonInfo) {
                saveChatRoomNumber();
            }
            // The string result of a follow request flips followState between 0 and 1 and redraws
            // the follow button.
            if (object.equals("follow")) {
                if (followState == 0) {
                    followState = 1;
                } else {
                    followState = 0;
                }
                updateFollowButton(followState);
            }

            // A remind result locks the remind button and shows remind_time, parsed as a number,
            // inside the remind message.
            if (object instanceof RemindInfo) {
                mBtNews1Ask.setText(R.string.tv_common_sel_remind);
                mBtNews1Ask.setClickable(false);
                String reminTime = ((RemindInfo) object).getRemind_time();
                if (!TextUtils.isEmpty(reminTime)) {
                    double time = Double.valueOf(reminTime);
                    DialogUtils.showMessage(this, String.format(getResources().getString(R.string.tv_lesson_remind), time));
                }
            }

            // A password result unlocks the lesson. The dialog is closed and its reference
            // dropped, so the back key works again, and playback starts unless the lesson has
            // ended (status 3).
            if (object instanceof LessonPasswordInfo) {
                if (passwordDialog != null) {
                    passwordDialog.dismiss();
                }
                passwordDialog = null;
                isLocked = false;
                canPlay = true;
                mLvLessonLiveOvertime.setVisibility(View.GONE);
                if (lessonStatus == 3) {
                    ToastUtils.showResId(R.string.toast_liveing_end_over);
                } else {
                    checkNetworkAndPlay();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_on_demand;
    }

    /**
     * Reads the mode and lesson identity from the intent before building the injector, because
     * LessonOnDemandModule takes lessonId. In room mode lessonId stays null.
     */
    @Override
    protected void initInjector() {
        if (getIntent().hasExtra("room_number")) {
            roomNumberPhone = getIntent().getStringExtra("room_number");
            isRoomMode = true;
            mLayoutLessonOnDemand.setVisibility(View.GONE);
        } else {
            isRoomMode = false;
            // Appending "" turns a missing extra into the text "null" instead of null, so the
            // later equals calls on isDianbo have a string to work on.
            lessonId = getIntent().getStringExtra("lesson_id") + "";
            isDianbo = getIntent().getStringExtra("is_dianbo") + "";
            lessonStatus = getIntent().getIntExtra("status", 0);
        }
        if (isRoomMode) {
            mFlToolbar.setVisibility(View.VISIBLE);
            hideEmptyLayout();
        } else {
            mFlToolbar.setVisibility(View.GONE);
            StatusBarUtils.setStatusBarColor(this, "#b3000000");
        }
        uuid = PrefStore.getImAuth();
        // Every local chat row is keyed by this hash of the hospital id, in both modes.
        roomNumber = Md5Utils.md5(PrefStore.getHospitalId());
        lessonTitle = getIntent().getStringExtra("title") + "";
        LessonOnDemandActivityComponent.newBuilder().module(new LessonOnDemandModule(this, lessonId)).build().inject(this);
        // Examples: is_dianbo "1" gives Polyv; is_dianbo "0" with status 4 gives Polyv with the
        // slide banner; anything else keeps the RTMP live path.
        if (!isRoomMode) {
            if (isDianbo.equals("1")) {
                isPolyv = true;
            } else if (!isDianbo.equals("1") && lessonStatus == 4) {
                isPolyv = true;
                isBannerMode = true;
            }
        }
    }

    /**
     * Fills the lesson header from the lesson info. It runs last in MSG_LESSON_INFO, after the
     * fields it reads (rtmpPullUrl, beginTime, authorId, lessonStatus) have been set.
     */
    private void bindLessonInfo(LessonLivewInfo lesson) {
        ImageLoader.loadImage(this, lesson.getAvatar(), mIvNewsArticle1Avater, ImageOptions.getOptions(0));
        if (!TextUtils.isEmpty(lesson.getNickname())) {
            mTvNewsArticleAuthor1Introduction.setText(lesson.getNickname());
        }
        mTvNews1Address.setText(lesson.getBusiness());
        if (!TextUtils.isEmpty(lesson.getTitle())) {
            mTvNewsArticleTitle.setText(lesson.getTitle());
        }
        authorPhone = lesson.getAuthor_phone();
        lessonIntro = lesson.getLesson_intro();
        introText = lesson.getIntro();
        isRemind = lesson.getIs_remind();
        isTixing = lesson.getIs_tixing();
        mTvLessonRelease.setText(lesson.getSign_up_count() + "人");
        // A live stream shows its start time and a video shows its length.
        if (!isPolyv && !TextUtils.isEmpty(rtmpPullUrl)) {
            String liveing_time = getString(R.string.tv_lesson_liveing_time);
            mTvLessonTotalTime.setText(liveing_time + beginTime);
        } else {
            String live_vod_time = getString(R.string.tv_lesson_video_total_time);
            mTvLessonTotalTime.setText(live_vod_time + lesson.getTime_length());
        }
        // The follow button is set up only for another author's lesson.
        if (!PrefStore.isCurrentUser(authorId)) {
            followState = lesson.getIs_follow();
            updateFollowButton(followState);
        }
        if (!TextUtils.isEmpty(lessonIntro)) {
            mTvExpand.setText(lessonIntro);
        }
        mTvExpand.setExpand(false);
        mTvExpand1.setExpand(false);
        // Before the start, the remind button shows when either flag is set. Once isRemind is
        // nonzero it reads as already reminded and cannot be clicked.
        if (lessonStatus == 1) {
            mBtNews1Ask.setText(R.string.tv_common_remind);
            mBtNews1Ask.setVisibility(1 == isRemind ? View.VISIBLE : View.GONE);
            if (isTixing != 0) {
                mBtNews1Ask.setVisibility(View.VISIBLE);
            }
            if (isRemind != 0) {
                mBtNews1Ask.setText(R.string.tv_common_sel_remind);
                mBtNews1Ask.setClickable(false);
            }
        }
        int is_award = lesson.getIs_award();
        String award_test = lesson.getAward_test();
        String award_number = lesson.getAward_number();
        // A nonzero is_award opens the award dialog with the award number and text.
        if (is_award != 0) {
            DialogUtils.showAwardDialog(this, award_number, award_test);
        }
    }

    /**
     * Counts the history pages for roomNumber and loads the newest local page first. It then sends
     * request 12 with the room title and number: room mode sends the hashed roomNumber, while
     * lesson mode sends the lesson's room and lesson id. Because the page counter is recomputed
     * here, each call starts again from the newest page.
     */
    private void requestRoomInfo() {
        // chatPosition is a page index counted down from what countMessages returns for pages of
        // chatPageSize rows. Each loadLocalMessages call reads one page and decrements it.
        chatPosition = (int) chatDb.countPages(chatPageSize, roomNumber);
        loadLocalMessages(loadingMore);
        clearParams();
        if (isRoomMode) {
            params.put("room_title", lessonTitle);
            params.put("room_number", roomNumber);
        } else {
            params.put("room_title", lessonTitle);
            params.put("room_number", roomNumberPhone);
            params.put("lesson_id", lessonId);
        }
        presenter.request(12, params);
    }

    /**
     * Starts everything that onDestroy tears down: keep-screen-on, the 2000 ms heartbeat, the
     * phone-state receiver and this screen's entry in the static network listener list.
     */
    private void registerCallReceiver() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        heartbeatTimer = new DelayedTask();
        heartbeatTimer.startRepeating(2000, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        phoneReceiver = new PhoneReceiver();
        registerReceiver(phoneReceiver, intentFilter);
        phoneReceiver.setCallback(new PhoneCallCallback() {
            @Override
            public void onCallEvent(int event) {
                // Event 11 resumes the active player. For a live stream this happens only while
                // the status is 2, through MSG_PLAY_LIVE.
                if (event == 11) {
                    ToastUtils.show("电话挂掉了");
                    if (isPolyv) {
                        if (wasActivityStopped) {
                            mPolyvVideoView.onActivityResume();
                        }
                        mPolyvPlayerMediaController.resume();
                    } else if (lessonStatus == 2) {
                        handleStatusChange(11);
                    }
                } else if (event == 13) {
                    ToastUtils.show("来电话");
                    if (isPolyv) {
                        wasActivityStopped = mPolyvVideoView.onActivityStop();
                        mPolyvPlayerMediaController.pause();
                        mPolyvPlayerProgressView.hide();
                        mPolyvPlayerVolumeView.hide();
                        mPolyvPlayerLightView.hide();
                    } else if (lessonStatus == 2) {
                        handleStatusChange(13);
                    }
                }
            }
        });
        NetBroadcastReceiver.listeners.add(this);
    }

    /**
     * Must run before any history load. It clears the accumulated lists and creates the four
     * stores that requestRoomInfo and the send paths use.
     */
    protected void initChatLists() {
        if (chatMsgs != null) {
            chatMsgs.clear();
        }
        if (chatBeans != null) {
            chatBeans.clear();
        }
        if (extBeans != null) {
            extBeans.clear();
        }
        if (dataBeans != null) {
            dataBeans.clear();
        }
        if (imageUrls != null) {
            imageUrls.clear();
        }
        if (chatIndexes != null) {
            chatIndexes.clear();
        }
        chatDb = new ChatMessageStore();
        extDb = new ExtBeanStore();
        dataDb = new DataBeanStore();
        roomDb = new ChatRoomNumberStore();
    }

    /**
     * Reads page chatPosition from the three stores and keeps only rows less than 1440 minutes
     * (one day) old. Rows at the same index in the three results belong together. fromEnd is true
     * when paging older history, and it reverses the insert order.
     */
    protected void loadLocalMessages(boolean fromEnd) {
        if (chatPosition >= 0) {
            List<ChatMessageBean> chatMessageBeans = chatDb.queryPage(chatPosition, chatPageSize, 0, roomNumber);
            List<ExtBean> extBeanss = extDb.queryPage(chatPosition, chatPageSize, 1, roomNumber);
            List<DataBean> dataBeanss = dataDb.queryPage(chatPosition, chatPageSize, 2, roomNumber);
            for (int i = 0; i < chatMessageBeans.size(); i++) {
                String time = chatMessageBeans.get(i).getDelay();
                // A delay that is not in the formatted form is converted first so diffMinutes can
                // compare it.
                if (!DateUtils.isFormattedDate(time)) {
                    time = DateUtils.formatDate(time);
                }
                long i1 = DateUtils.diffMinutes(time, DateUtils.getCurrentDateTime());
                // Example: a row from 25 hours ago is 1500 minutes old and is skipped, while one
                // from 23 hours ago (1380 minutes) is kept.
                if (!TextUtils.isEmpty(time)) {
                    i1 = DateUtils.diffMinutes(DateUtils.getCurrentDateTime(), time);
                    long i2 = 1440;
                    if (i1 < i2) {
                        chatBeans.add(chatMessageBeans.get(i));
                        extBeans.add(extBeanss.get(i));
                        dataBeans.add(dataBeanss.get(i));
                    }
                }
            }
            // chatBeans keeps rows from earlier pages, so it is empty only when no page read so
            // far had a recent row. In that case the presenter is told history ended and the page
            // still counts as read.
            if (chatBeans.size() == 0) {
                presenter.onHistoryEnd(loadingMore);
                this.loadingMore = false;
                chatPosition--;
            } else {
                // The index structures are rebuilt from scratch out of chatMsgs on every
                // successful load.
                chatIndex = 0;
                imageIndex = 0;
                if (imageUrls != null) {
                    imageUrls.clear();
                }
                if (chatIndexes != null) {
                    chatIndexes.clear();
                }
                if (displayMsgs != null) {
                    displayMsgs.clear();
                }
                // Paging back adds only the rows that are new since the last load, newest first.
                // Example: with loadedChatCount 10 and 15 rows now, indexes 14 down to 10 are
                // added.
                if (fromEnd) {
                    for (int i = chatBeans.size() - 1; i >= loadedChatCount; i--) {
                        addChatMessage(i);
                    }
                } else {
                    for (int i = 0; i < chatBeans.size(); i++) {
                        addChatMessage(i);
                    }
                }
                // displayMsgs copies type and text in display order, reversed when paging, so the
                // image indexes follow what the list shows.
                if (fromEnd) {
                    for (int i = chatMsgs.size() - 1; i >= 0; i--) {
                        NewMsgInfo info = new NewMsgInfo();
                        info.setMsgType(chatMsgs.get(i).getMsgType());
                        info.setMsg(chatMsgs.get(i).getMsg());
                        displayMsgs.add(info);
                    }
                } else {
                    for (int i = 0; i < chatMsgs.size(); i++) {
                        NewMsgInfo info = new NewMsgInfo();
                        info.setMsgType(chatMsgs.get(i).getMsgType());
                        info.setMsg(chatMsgs.get(i).getMsg());
                        displayMsgs.add(info);
                    }
                }
                // Every position gets the current image count. An img row also adds its URL, so
                // its entry equals its own index in imageUrls.
                for (int i = 0; i < displayMsgs.size(); i++) {
                    if (!TextUtils.isEmpty(displayMsgs.get(i).getMsgType()) && displayMsgs.get(i).getMsgType().equals("img")) {
                        imageUrls.add(displayMsgs.get(i).getMsg());
                        chatIndexes.add(chatIndex, imageIndex);
                        imageIndex++;
                    } else {
                        chatIndexes.add(chatIndex, imageIndex);
                    }
                    chatIndex++;
                }
                // Records the size for the next reverse load and moves to the next older page.
                loadedChatCount = chatBeans.size();
                chatPosition--;
                chatAdapter.setImageUrls(imageUrls);
                chatAdapter.setImageIndexes(chatIndexes);
                chatAdapter.setMessageList(chatMsgs);
            }
        } else {
            presenter.onHistoryEnd(loadingMore);
            this.loadingMore = false;
        }
    }

    /**
     * Joins the three stored parts of row i into one ChatMessageBean and turns it into a
     * NewMsgInfo by a Gson round trip, which copies the fields whose JSON names match. Only ext
     * type 0 results reach the presenter through notifyNewMessage.
     */
    protected void addChatMessage(int i) {
        ChatMessageBean messageBean = chatBeans.get(i);
        ExtBean extBean = extBeans.get(i);
        extBean.setData(dataBeans.get(i));
        messageBean.setExt(extBean);
        String json = new Gson().toJson(messageBean).toString();
        NewMsgInfo msg = new Gson().fromJson(json, NewMsgInfo.class);
        chatMsgs.add(msg);
        notifyNewMessage(msg);
    }

    /**
     * Sets up the screen after injection. registerCallReceiver and initChatLists come first, so
     * the stores exist before requestRoomInfo runs at the end. Player setup depends on the mode
     * chosen in initInjector.
     */
    @Override
    protected void initViews() {
        registerCallReceiver();
        initChatLists();
        setupToolbar(mToolbar, true, "" + lessonTitle);
        configImagePicker(page, false, true);
        ViewUtils.setupClickView(mSendEmojiIcon);
        ViewUtils.applyThemeColor(mSendEmojiIcon);
        ButtonStateUtil.setActionFabState(this, mFlaArticleShare, 2, 1);
        //资讯按钮显示
        if (mRightLabels.getVisibility() == View.GONE) {
            mRightLabels.setVisibility(View.VISIBLE);
            mRightLabels.showMenu(true);
        }
        if (!isRoomMode) {
            if (isPolyv) {
                setupPolyvPlayer();
                setupPolyvListeners();
            } else {
                // The live layout height is 0.625 of the screen width, so a 1080-pixel screen
                // gives 675.
                ViewGroup.LayoutParams layoutParams = mViewLiveLayout.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = (int) (layoutParams.width * 0.625f);
                mPolyvPlayerMediaController.setLive(true);
                mViewLiveLayout.setVisibility(View.VISIBLE);
                mVideoPlayer.init();
            }
        }
        // The rows read chatMsgs from the start: the store thread that also hands it over may run after a row is bound.
        chatAdapter.setMessageList(chatMsgs);
        SlideInBottomAnimationAdapter adapter = new SlideInBottomAnimationAdapter(chatAdapter);
        RecyclerHelper.setup(this, mRvChatList, false, adapter);
        mRvChatList.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
        if (!isRoomMode) {
            SlideInBottomAnimationAdapter adapterr = new SlideInBottomAnimationAdapter(relatedLessonAdapter);
            RecyclerHelper.setupList(this, mRvNewsList, true, true, adapterr);
            // Opening a related lesson needs login and an enabled account. This screen finishes
            // first, and a new one starts for the chosen lesson with its id, is_dianbo and status.
            relatedLessonAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (UIHelper.checkLogin(LessonOnDemandActivity.this)) {
                        if (UserManager.getInstance().isAccountEnabled()) {
                            finish();
                            RelatedLessonInfo lesson = (RelatedLessonInfo) relatedLessonAdapter.getItem(position);
                            UIHelper.toLessonOnDemand(LessonOnDemandActivity.this, lesson.getLesson_id(),
                                    lesson.getIs_dianbo(), Integer.valueOf(lesson.getStatus()));
                        } else {
                            ToastUtils.showResId(R.string.toast_permissions_unenable);
                        }
                    }
                }
            });
        } else {
            mRightLabels.setVisibility(View.GONE);
            mIvNewsFinish.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(PrefStore.getWatermark())) {
            ImageLoader.loadImage(this, PrefStore.getWatermark(), mLogo, ImageOptions.getOptions(3));
        }
        // Tapping any chat row closes the input panels and the keyboard.
        chatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                hideInputPanels();
                KeyboardUtils.hideKeyboard(LessonOnDemandActivity.this, mMessEt);
            }
        });
        // The input allows up to four lines. Enter never adds a line, because sendKeyListener
        // consumes it to send.
        mMessEt.setSingleLine(false);
        mMessEt.setOnKeyListener(sendKeyListener);
        mMessEt.setMaxLines(4);
        emojiNames = ExpressionViewFactory.generateFaceNames(162);

        List<View> views = new ArrayList<View>();
        // Eight pages of 21 emoji cover the 162 names. Page 8 starts at index 147 and is cut at
        // 162, so it holds 15 emoji plus the delete key.
        for (int i = 1; i < 9; i++) {
            views.add(createExpressionPage(i));
        }
        mVPager.setAdapter(new ExpressionPagerAdapter(views));
        // Any scroll state change closes the panels and the keyboard.
        mRvChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        hideInputPanels();
                        KeyboardUtils.hideKeyboard(LessonOnDemandActivity.this, mMessEt);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        hideInputPanels();
                        KeyboardUtils.hideKeyboard(LessonOnDemandActivity.this, mMessEt);
                        break;
                    default:
                        hideInputPanels();
                        KeyboardUtils.hideKeyboard(LessonOnDemandActivity.this, mMessEt);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Entry 1 takes a photo and entry 2 opens the picker with the current selection; other
        // positions do nothing.
        mOtherLv.setOnHeadIconClickListener(new HeadIconSelectorView.OnHeadIconClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onHeadIconClick(int position) {
                switch (position) {
                    case 1:
                        UIHelper.toTakePhoto(LessonOnDemandActivity.this);
                        break;
                    case 2:
                        UIHelper.toImagePicker(LessonOnDemandActivity.this, selectedImages);
                        break;
                }
            }
        });
        // Room mode loads chat at once. Lesson mode waits for MSG_LESSON_INFO, which calls
        // requestRoomInfo.
        if (isRoomMode) {
            requestRoomInfo();
        } else {
            isAskVisible = PrefStore.getImAuth().equals("1");
            mIntroductionSelected.setBackgroundColor(Color.parseColor(PrefStore.getColor()));
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            // With the chat tab, three tabs share the width: on a 1080-pixel screen each is 360
            // wide and the indicator sits at 0, 356.4 or 723.6. Without it there are two tabs of
            // 540, with the indicator at 0 or 540.
            if (isAskVisible) {
                tabWidth = screenWidth / 3;
                introTabX = 0.33 * screenWidth;
                teacherTabX = 0.67 * screenWidth;
                mBtnLessonOnDemandAsk.setWidth(tabWidth);
                mBtnLessonOnDemandIntroduction.setWidth(tabWidth);
                mBtnLessonOnDemandTeacherIntroduction.setWidth(tabWidth);
                ViewGroup.LayoutParams params = mIntroductionSelected.getLayoutParams();
                params.width = tabWidth;
                mIntroductionSelected.setLayoutParams(params);
                mBtnLessonOnDemandAsk.setEnabled(false);
                mBtnLessonOnDemandIntroduction.setEnabled(true);
                mBtnLessonOnDemandTeacherIntroduction.setEnabled(true);
            } else {
                mBtnLessonOnDemandAsk.setVisibility(View.GONE);
                tabWidth = screenWidth / 2;
                introTabX = screenWidth / 2;
                teacherTabX = screenWidth / 2;
                mBtnLessonOnDemandIntroduction.setWidth(tabWidth);
                mBtnLessonOnDemandTeacherIntroduction.setWidth(tabWidth);
                ViewGroup.LayoutParams params = mIntroductionSelected.getLayoutParams();
                params.width = tabWidth;
                mIntroductionSelected.setLayoutParams(params);
                mBtnLessonOnDemandIntroduction.setEnabled(false);
                mBtnLessonOnDemandTeacherIntroduction.setEnabled(true);
            }
            // Introduction is the tab shown first.
            switchTab(TAB_INTRODUCTION);
        }
    }

    /**
     * Sets the viewer log parameters and the player features, then registers every player
     * listener. It must run after setupPolyvPlayer and before the first setVid.
     */
    private void setupPolyvListeners() {
        mPolyvVideoView.setViewLogParam1(PrefStore.getUserId());
        mPolyvVideoView.setViewLogParam2(PrefStore.getToken());
        mPolyvVideoView.setViewLogParam3("AndroidApp");
        mPolyvVideoView.setOpenAd(true);
        mPolyvVideoView.setOpenTeaser(true);
        mPolyvVideoView.setOpenQuestion(true);
        mPolyvVideoView.setOpenSRT(true);
        mPolyvVideoView.setOpenPreload(true, 2);
        mPolyvVideoView.setAutoContinue(true);
        mPolyvVideoView.setNeedGestureDetector(true);
        ((PolyvVideoViewListenerEvent) mPolyvVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mPolyvPlayerMediaController.onVideoPrepared();
            }
        });
        mPolyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Status codes below 60 show an error toast. Higher ones are logged and, for a
                // locked lesson, open the password dialog, so a locked video prompts as soon as
                // the player reports its state.
                if (status < 60) {
                    Toast.makeText(LessonOnDemandActivity.this, String.format("状态错误 %d", status), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(LOG_TAG, String.format("状态正常 %d", status));
                    if (isLocked) {
                        showPasswordDialog();
                    }
                }
            }
        });
        mPolyvVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int what) {
                // Each known error code shows its own long toast, and any other code shows
                // nothing. Returning true reports the error to the view as handled.
                switch (what) {
                    case 20003:
                        Toast.makeText(LessonOnDemandActivity.this, "无法连接网络，请连接网络后播放", Toast.LENGTH_LONG).show();
                        break;
                    case 20004:
                        Toast.makeText(LessonOnDemandActivity.this, "流量超标(error code 20004)", Toast.LENGTH_LONG).show();
                        break;
                    case 20005:
                        Toast.makeText(LessonOnDemandActivity.this, "账号过期(error code 20005)", Toast.LENGTH_LONG).show();
                        break;
                    case 20007:
                        Toast.makeText(LessonOnDemandActivity.this, "本地视频文件损坏，请重新下载(error code 20007)", Toast.LENGTH_LONG).show();
                        break;
                    case 20008:
                        Toast.makeText(LessonOnDemandActivity.this, "播放异常，请重新播放(error code 20008)", Toast.LENGTH_LONG).show();
                        break;
                    case 20009:
                        Toast.makeText(LessonOnDemandActivity.this, "非法播放(error code 20009)", Toast.LENGTH_LONG).show();
                        break;
                    case 20010:
                        Toast.makeText(LessonOnDemandActivity.this, "请先设置播放凭证，再进行播放(error code 20010)", Toast.LENGTH_LONG).show();
                        break;
                    case 20011:
                        Toast.makeText(LessonOnDemandActivity.this, "视频状态异常，无法播放(error code 20011)", Toast.LENGTH_LONG).show();
                        break;
                    case 20014:
                        Toast.makeText(LessonOnDemandActivity.this, "视频id不正确，请设置正确的视频id进行播放(error code 20014)", Toast.LENGTH_LONG).show();
                        break;
                    case 20015:
                        Toast.makeText(LessonOnDemandActivity.this, "清晰度不正确，请设置正确的清晰度进行播放(error code 20015)", Toast.LENGTH_LONG).show();
                        break;
                    case 20016:
                        Toast.makeText(LessonOnDemandActivity.this, "视频信息加载失败，请重新播放(error code 20016)", Toast.LENGTH_LONG).show();
                        break;
                    case 20017:
                        Toast.makeText(LessonOnDemandActivity.this, "MP4 播放地址服务器数据错误(error code 20017)", Toast.LENGTH_LONG).show();
                        break;
                    case 20018:
                        Toast.makeText(LessonOnDemandActivity.this, "HLS 播放地址服务器数据错误(error code 20018)", Toast.LENGTH_LONG).show();
                        break;
                    case 30001:
                        Toast.makeText(LessonOnDemandActivity.this, "请设置播放速度(error code 30001)", Toast.LENGTH_LONG).show();
                        break;
                    case 30002:
                        Toast.makeText(LessonOnDemandActivity.this, "找不到本地下载的视频文件，请连网后重新下载(error code 30002)", Toast.LENGTH_LONG).show();
                        break;
                    case 30003:
                        Toast.makeText(LessonOnDemandActivity.this, "视频不支持1.5倍自动清晰度播放(error code 30003)", Toast.LENGTH_LONG).show();
                        break;
                    case 30004:
                        Toast.makeText(LessonOnDemandActivity.this, "视频不支持1.5倍当前清晰度播放(error code 30004)", Toast.LENGTH_LONG).show();
                        break;
                    case 30005:
                        Toast.makeText(LessonOnDemandActivity.this, "1.5倍当前清晰度视频正在编码中(error code 30005)", Toast.LENGTH_LONG).show();
                        break;
                    case 30006:
                        Toast.makeText(LessonOnDemandActivity.this, "HLS 1.5倍播放地址服务器数据错误(error code 30006)", Toast.LENGTH_LONG).show();
                        break;
                    case 30007:
                        Toast.makeText(LessonOnDemandActivity.this, "切换清晰度相同，请选择其它清晰度(error code 30007)", Toast.LENGTH_LONG).show();
                        break;
                    case 30008:
                        Toast.makeText(LessonOnDemandActivity.this, "切换播放速度相同，请选择其它播放速度(error code 30008)", Toast.LENGTH_LONG).show();
                        break;
                    case 30009:
                        Toast.makeText(LessonOnDemandActivity.this, "未开始播放视频不能切换清晰度，请先播放视频(error code 30009)", Toast.LENGTH_LONG).show();
                        break;
                    case 30010:
                        Toast.makeText(LessonOnDemandActivity.this, "未开始播放视频不能切换播放速度，请先播放视频(error code 30010)", Toast.LENGTH_LONG).show();
                        break;
                    case 30011:
                        Toast.makeText(LessonOnDemandActivity.this, "视频信息加载中出现异常，请重新播放(error code 30011)", Toast.LENGTH_LONG).show();
                        break;
                    case 30012:
                        Toast.makeText(LessonOnDemandActivity.this, "视频问答数据加载失败，请重新播放(error code 30012)", Toast.LENGTH_LONG).show();
                        break;
                    case 30013:
                        Toast.makeText(LessonOnDemandActivity.this, "播放地址异常，无法播放(error code 30013)", Toast.LENGTH_LONG).show();
                        break;
                    case 30014:
                        Toast.makeText(LessonOnDemandActivity.this, "视频没有这个清晰度，请切换其它清晰度(error code 30014)", Toast.LENGTH_LONG).show();
                        break;
                    case 30015:
                        Toast.makeText(LessonOnDemandActivity.this, "播放授权获取失败，请重新播放(error code 30015)", Toast.LENGTH_LONG).show();
                        break;
                    case 30016:
                        Toast.makeText(LessonOnDemandActivity.this, "播放地址异常，无法播放(error code 30016)", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        ((PolyvVideoViewListenerEvent) this.mPolyvVideoView).setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                Toast.makeText(LessonOnDemandActivity.this, "视频异常，请重新播放", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        mPolyvVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO data) {
            }

            // An ad click opens its link in a viewer only when the link is non-empty and parses as
            // a java.net.URL; otherwise the click is ignored.
            @Override
            public void onClick(PolyvADMatterVO data) {
                if (TextUtils.isEmpty(data.getAddrUrl())) {
                    return;
                }
                try {
                    new URL(data.getAddrUrl());
                } catch (MalformedURLException e) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(data.getAddrUrl()));
                startActivity(intent);
            }
        });
        // Vertical drags change brightness in steps of 5, and on the right side volume in steps of
        // 10. Each value is clamped to 0–100 and shown in its overlay view.
        mPolyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(LOG_TAG, String.format("LeftUp %b %b brightness %d", start, end, mPolyvVideoView.getBrightness()));
                int brightness = mPolyvVideoView.getBrightness() + 5;
                if (brightness > 100) brightness = 100;
                mPolyvVideoView.setBrightness(brightness);
                mPolyvPlayerLightView.showBrightness(brightness, end);
            }
        });
        mPolyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(LOG_TAG, String.format("LeftDown %b %b brightness %d", start, end, mPolyvVideoView.getBrightness()));
                int brightness = mPolyvVideoView.getBrightness() - 5;
                if (brightness < 0) brightness = 0;
                mPolyvVideoView.setBrightness(brightness);
                mPolyvPlayerLightView.showBrightness(brightness, end);
            }
        });
        mPolyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(LOG_TAG, String.format("RightUp %b %b volume %d", start, end, mPolyvVideoView.getVolume()));
                int volume = mPolyvVideoView.getVolume() + 10;
                if (volume > 100) volume = 100;
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.showVolume(volume, end);
            }
        });
        mPolyvVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(LOG_TAG, String.format("RightDown %b %b volume %d", start, end, mPolyvVideoView.getVolume()));
                int volume = mPolyvVideoView.getVolume() - 10;
                if (volume < 0) volume = 0;
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.showVolume(volume, end);
            }
        });

        // Each swipe step moves the target back 10 s, and the first step starts from the current
        // position. A target at or below 0 becomes −1, so the next step does not mistake it for
        // "no swipe" and re-read the position; on end, −1 becomes 0. Example: 25000, 15000, 5000,
        // −1, then a seek to 0.
        mPolyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(LOG_TAG, String.format("SwipeLeft %b %b", start, end));
                if (seekPosition == 0) {
                    seekPosition = mPolyvVideoView.getCurrentPosition();
                }
                if (end) {
                    if (seekPosition < 0) seekPosition = 0;
                    // A completed video is started again after the seek.
                    mPolyvVideoView.seekTo(seekPosition);
                    if (mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.start();
                    }
                    // Reset to 0 so the next swipe starts from the current position.
                    seekPosition = 0;
                } else {
                    seekPosition -= 10000;
                    if (seekPosition <= 0) seekPosition = -1;
                }

                mPolyvPlayerProgressView.showProgress(seekPosition, mPolyvVideoView.getDuration(), end, false);
            }
        });

        // Forward mirror of the left swipe: +10 s per step, capped at the duration.
        mPolyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(LOG_TAG, String.format("SwipeRight %b %b", start, end));
                if (seekPosition == 0) {
                    seekPosition = mPolyvVideoView.getCurrentPosition();
                }
                if (end) {
                    if (seekPosition > mPolyvVideoView.getDuration())
                        seekPosition = mPolyvVideoView.getDuration();
                    mPolyvVideoView.seekTo(seekPosition);
                    if (mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.start();
                    }
                    seekPosition = 0;
                } else {
                    seekPosition += 10000;
                    if (seekPosition > mPolyvVideoView.getDuration())
                        seekPosition = mPolyvVideoView.getDuration();
                }

                mPolyvPlayerProgressView.showProgress(seekPosition, mPolyvVideoView.getDuration(), end, true);
            }
        });
        // A tap toggles the media controller, but only while a video is in a playback state.
        mPolyvVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (mPolyvVideoView.isInPlaybackState() && mPolyvPlayerMediaController != null) {
                    if (mPolyvPlayerMediaController.isShowing()) {
                        mPolyvPlayerMediaController.hide();
                    } else {
                        mPolyvPlayerMediaController.show();
                    }
                }
            }
        });
    }

    /**
     * Wires the controller, the auxiliary view and both buffering indicators into the video view
     * before any setVid, then switches the controller to portrait.
     */
    private void setupPolyvPlayer() {
        mViewLayout.setVisibility(View.VISIBLE);
        mPolyvPlayerMediaController.setViewLayout(mViewLayout);

        mPolyvVideoView.setMediaController(mPolyvPlayerMediaController);
        mPolyvVideoView.setAuxiliaryVideoView(mPolyvAuxiliaryVideoView);
        mPolyvAuxiliaryVideoView.setPlayerBufferingIndicator(mAuxiliaryLoadingProgress);
        mPolyvVideoView.setPlayerBufferingIndicator(mLoadingProgress);

        PolyvPlayerUtils.initVideoSize(this);
        mPolyvPlayerMediaController.changeToPortrait();
    }

    /**
     * Builds the names "f1" to "fN"; for 3 the list is f1, f2, f3.
     */
    public List<String> buildExpressionNames(int emojiCount) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= emojiCount; ++i) {
            names.add("f" + i);
        }
        return names;
    }

    /**
     * 隐藏面板
     */
    protected void hideInputPanels() {
        // Also resets both toggle icons, so the next tap on the emoji or more button opens its
        // panel.
        mEmojiGroup.setVisibility(View.GONE);
        mOtherLv.setVisibility(View.GONE);
        mMessLv.setVisibility(View.GONE);
        mEmoji.setBackgroundResource(R.mipmap.emoji);
        mMessIv.setBackgroundResource(R.mipmap.tb_more);
    }

    /**
     * Builds grid page pageId (counted from 1) out of names [(pageId−1)×21, min(pageId×21, size))
     * plus a trailing delete key. Page 2, for example, holds names 21 to 41.
     */
    private View createExpressionPage(int pageId) {
        View page = View.inflate(this, R.layout.layout_expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) page.findViewById(R.id.gridview);
        List<String> data = new ArrayList<>();
        int pageSize = 21;
        data.addAll(emojiNames.subList((pageId - 1) * (pageSize), (pageId) * (pageSize) > emojiNames.size() ? emojiNames.size() : (pageId) * (pageSize)));
        data.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, data);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = (String) expressionAdapter.getItem(position);
                try {
                    // An emoji name is resolved by reflection to the public static field of that
                    // name on SmileUtils. The field's value is inserted at the cursor (clamped to
                    // 0) and the cursor is moved after it. Any failure, including an unknown name,
                    // is caught and logged.
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        Class clz = Class.forName("com.selviro.brocast.utils.SmileUtils");
                        Field field = clz.getField(filename);
                        String oldText = mMessEt.getText().toString().trim();
                        int c = Math.max(mMessEt.getSelectionStart(), 0);
                        StringBuilder str = new StringBuilder(oldText);
                        Spannable str2 = SmileUtils.getSmiledText(LessonOnDemandActivity.this, (String) field.get(null));
                        str.insert(c, str2);
                        mMessEt.setText(str.toString());
                        mMessEt.setSelection(c + str2.length());

                    } else { // 删除文字或者表情
                        // Delete removes a whole emoji code when the text from the last "{" before
                        // the cursor up to the cursor is a SmileUtils key; otherwise it removes
                        // one character. Nothing happens when the cursor is at position 0.
                        if (!TextUtils.isEmpty(mMessEt.getText())) {
                            int selectionStart = mMessEt.getSelectionStart();
                            if (selectionStart > 0) {
                                String body = mMessEt.getText().toString().trim();
                                String tempStr = body.substring(0, selectionStart);
                                int i = tempStr.lastIndexOf("{"); // 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = tempStr.substring(i, selectionStart);
                                    if (SmileUtils.containsKey(cs.toString())) {
                                        mMessEt.getEditableText().delete(i, selectionStart);
                                    } else {
                                        mMessEt.getEditableText().delete(selectionStart - 1, selectionStart);
                                    }
                                } else {
                                    mMessEt.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "emoji input failed", e);
                }

            }
        });
        return page;
    }

    /**
     * Stores an outgoing message in the three stores under roomNumber, then posts MSG_CHAT_ECHO so
     * the main thread shows it. It is called from sendMessageAsync's worker thread, so the inserts
     * run off the main thread.
     */
    protected void sendTextMessage(int type, String text) {
        // A sent message is new rather than history, so the presenter appends it.
        loadingMore = false;
        DataBean dataBean = new DataBean();
        dataBean.setFrom_uuid(PrefStore.getUuid());
        dataBean.setFrom_userimg(PrefStore.getAvatarUrl());
        dataBean.setFrom_username(PrefStore.getNickname());
        if (isRoomMode) {
            dataBean.setTo(roomNumber);
        } else {
            dataBean.setTo(roomNumberPhone);
        }
        dataBean.setRoom_number(roomNumber);
        // Data, ext and chat rows are inserted in the same order for every message, so the three
        // stores stay aligned by position for loadLocalMessages.
        dataDb.insert(dataBean);
        ExtBean extBean1 = new ExtBean();
        extBean1.setType(type);
        if (isRoomMode) {
            extBean1.setTo(roomNumber);
        } else {
            extBean1.setTo(roomNumberPhone);
        }
        extBean1.setRoom_number(roomNumber);
        extDb.insert(extBean1);
        final ChatMessageBean mChatMessageBean = new ChatMessageBean();
        if (isRoomMode) {
            mChatMessageBean.setTo(roomNumber);
        } else {
            mChatMessageBean.setTo(roomNumberPhone);
        }
        mChatMessageBean.setRoom_number(roomNumber);
        // Stamped with the current time, so it passes the one-day filter of loadLocalMessages.
        mChatMessageBean.setDelay(DateUtils.getCurrentDateTime());
        mChatMessageBean.setSendState("1");
        // Text that StringUtils recognises as an image URL is tagged "img" so it counts toward
        // imageUrls.
        mChatMessageBean.setMsgType(StringUtils.isImageUrl(text) ? "img" : "txt");
        mChatMessageBean.setMsg(text);
        mChatMessageBean.setChatType("sigleChat");
        if (isRoomMode) {
            mChatMessageBean.setRoom_title(lessonTitle);
        }
        chatDb.insert(mChatMessageBean);
        extBean1.setData(dataBean);
        mChatMessageBean.setExt(extBean1);
        Message message = Message.obtain();
        message.what = MSG_CHAT_ECHO;
        message.obj = mChatMessageBean;
        // The echo is queued before sendMessageAsync posts MSG_CHAT_SEND, so the handler shows the
        // message before it sends the request.
        handler.sendMessage(message);
    }

    /**
     * Runs on a new worker thread, so the store writes happen off the main thread. The index
     * updates are posted to the main thread.
     */
    private void sendLocalMessage(final NewMsgInfo msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // System messages are not stored. Others are rewritten into the three stored parts
                // under this device's room key, in the same way as sendTextMessage.
                if (TextUtils.isEmpty(msg.getMsgType()) || !msg.getMsgType().equals("system")) {
                    NewMsgInfo newMsgInfo = msg;
                    NewMsgInfo.ExtBean extBean = newMsgInfo.getExt();
                    NewMsgInfo.ExtBean.DataBean dataBean2 = extBean.getData();
                    DataBean dataBean = new DataBean();
                    dataBean.setFrom_uuid(dataBean2.getFrom_uuid());
                    dataBean.setFrom_userimg(dataBean2.getFrom_userimg());
                    dataBean.setFrom_username(dataBean2.getFrom_username());
                    if (isRoomMode) {
                        dataBean.setTo(roomNumber);
                    } else {
                        dataBean.setTo(roomNumberPhone);
                    }
                    dataBean.setRoom_number(roomNumber);
                    ExtBean extBean1 = new ExtBean();
                    extBean1.setType(extBean.getType());
                    if (isRoomMode) {
                        extBean1.setTo(roomNumber);
                    } else {
                        extBean1.setTo(roomNumberPhone);
                    }
                    extBean1.setRoom_number(roomNumber);
                    ChatMessageBean mChatMessageBean = new ChatMessageBean();
                    if (isRoomMode) {
                        mChatMessageBean.setTo(roomNumber);
                    } else {
                        mChatMessageBean.setTo(roomNumberPhone);
                    }
                    mChatMessageBean.setRoom_number(roomNumber);
                    mChatMessageBean.setDelay(newMsgInfo.getDelay());
                    mChatMessageBean.setSendState("1");
                    mChatMessageBean.setMsgType(StringUtils.isImageUrl(newMsgInfo.getMsg()) ? "img" : "txt");
                    mChatMessageBean.setMsg(newMsgInfo.getMsg());
                    mChatMessageBean.setHospital_id(newMsgInfo.getHospital_id());
                    mChatMessageBean.setChatType("sigleChat");
                    extBean1.setData(dataBean);
                    mChatMessageBean.setExt(extBean1);
                    dataDb.insert(dataBean);
                    extDb.insert(extBean1);
                    chatDb.insert(mChatMessageBean);
                    // The caller has already added msg to chatMsgs, so this block only extends the
                    // image index and refreshes the adapter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                    // ArrayList.add(index, …) accepts an index only up to the list size. When
                    // chatIndexes has fallen behind chatIndex, the entry goes at chatIndex − 1.
                    if (chatIndex != 0 && chatIndexes.size() < chatIndex) {
                        chatIndexes.add(chatIndex - 1, imageIndex);
                    } else {
                        chatIndexes.add(chatIndex, imageIndex);
                    }
                    if (!TextUtils.isEmpty(msg.getMsgType()) && msg.getMsgType().equals("img")) {
                        imageUrls.add(msg.getMsg());
                        imageIndex++;
                    }
                    chatIndex++;
                    chatAdapter.setImageUrls(imageUrls);
                    chatAdapter.setImageIndexes(chatIndexes);
                    chatAdapter.setMessageList(chatMsgs);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Builds the wire message on a worker thread. For types 0, 9 and 10 the sender comes from
     * PrefStore; non-empty text is also stored and echoed by sendTextMessage, and empty text
     * becomes a "cmd" message. Types 9 and 10 replace the text with a fixed resource string. Every
     * type ends in MSG_CHAT_SEND, and other types carry only the target and type.
     */
    private void sendMessageAsync(final int type, final String text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                NewMsgInfo newMsgInfo = new NewMsgInfo();
                NewMsgInfo.ExtBean extBean = new NewMsgInfo.ExtBean();
                NewMsgInfo.ExtBean.DataBean dataBean = new NewMsgInfo.ExtBean.DataBean();
                // Outgoing messages go to the hashed room in room mode and to the lesson's room
                // otherwise.
                newMsgInfo.setTo(isRoomMode ? roomNumber : roomNumberPhone);
                extBean.setType(type);
                switch (type) {
                    //发送消息
                    case 0:
                    case 9:
                    case 10:
                        if (!TextUtils.isEmpty(text)) {
                            newMsgInfo.setMsgType(StringUtils.isImageUrl(text) ? "img" : "txt");
                            newMsgInfo.setMsg(text);
                            newMsgInfo.setRoom_title(lessonTitle);
                            newMsgInfo.setChatType("sigleChat");
                            sendTextMessage(type, text);
                        } else {
                            newMsgInfo.setMsgType("cmd");
                        }
                        if (type == 9) {
                            newMsgInfo.setMsg(getResources().getString(R.string.toast_liveing_join_romm));
                        } else if (type == 10) {
                            newMsgInfo.setMsg(getResources().getString(R.string.toast_liveing_quite_romm));
                        }
                        dataBean.setFrom_uuid(PrefStore.getUuid());
                        dataBean.setFrom_userimg(PrefStore.getAvatarUrl());
                        dataBean.setFrom_username(PrefStore.getNickname());
                        break;
                }
                extBean.setData(dataBean);
                newMsgInfo.setExt(extBean);
                Message message = Message.obtain();
                message.what = MSG_CHAT_SEND;
                message.obj = newMsgInfo;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Records roomNumber in the room store on a worker thread.
     */
    private void saveChatRoomNumber() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ChatDbRoomNumber roomNumberBean = new ChatDbRoomNumber();
                roomNumberBean.setRoomNumber(roomNumber);
                roomDb.insert(roomNumberBean);
            }
        }).start();
    }

    /**
     * Runs on the main thread through MSG_CHAT_RECEIVED and switches on the ext type: 0 is chat, 6
     * adds slides, 7 removes a slide, 8 shows a slide, and 11 to 13 are status changes. msgType
     * stays in the field for handleStatusChange.
     */
    private void handleReceivedMessage(NewMsgInfo newMsgInfo) {
        msgType = newMsgInfo.getExt().getType();
        switch (msgType) {
            case 0:
                // The message is shown at once, while storing it runs on a worker thread.
                chatMsgs.add(newMsgInfo);
                sendLocalMessage(newMsgInfo);
                presenter.addMessage(loadingMore, newMsgInfo);
                break;
            case 6:
                if (!lessonEnded) {
                    List<LessonLivewInfo.LessonPptBean> pptTemp = new ArrayList<>();
                    List<NewMsgInfo.ExtBean.DataBean.PptlistBean> pptlist = newMsgInfo.getExt().getData().getPptlist();
                    // Added slides extend pptList and pptTitles together so their indexes match;
                    // the first slides of a lesson create the banner.
                    if (pptlist.isEmpty() || pptlist.size() == 0) return;
                    for (int i = 0; i < pptlist.size(); i++) {
                        LessonLivewInfo.LessonPptBean pptBean = new LessonLivewInfo.LessonPptBean();
                        pptBean.setId(pptlist.get(i).getId());
                        pptBean.setUrl(pptlist.get(i).getUrl());
                        pptTemp.add(pptBean);
                    }
                    pptList.addAll(pptTemp);
                    List<String> titles = PptUtils.toUrlList(pptTemp);
                    pptTitles.addAll(titles);
                    if (currentBanner == null) {
                        setupBanner(); // first slides of a lesson that had none
                        break;
                    }
                    currentBanner.notifyDataSetChanged();
                }
                break;
            case 7:
                if (!lessonEnded) {
                    String pptId = newMsgInfo.getExt().getData().getPpt_id();
                    if (TextUtils.isEmpty(pptId)) return;
                    // A slide is removed by id from both lists at the same index, and then the
                    // banner refreshes.
                    if (pptList.isEmpty() && pptList.size() == 0) return;
                    for (int i = 0; i < pptList.size(); i++) {
                        if (pptId.equals(pptList.get(i).getId())) {

                            pptTitles.remove(i);
                            pptList.remove(i);
                            if (currentBanner != null) currentBanner.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                break;
            case 8:
                // A slide change is followed only while the lesson is unlocked and not ended and a
                // banner exists.
                if (!isLocked && !lessonEnded && currentBanner != null) {
                    String pptId = newMsgInfo.getExt().getData().getPpt_id();
                    if (TextUtils.isEmpty(pptId)) return;
                    if (pptList.isEmpty() && pptList.size() == 0) return;
                    for (int i = 0; i < pptList.size(); i++) {
                        if (pptId.equals(pptList.get(i).getId())) {
                            currentBanner.setcurrentitem(i);
                        }
                    }
                }
                break;
            case 13:
                handleStatusChange(msgType);
                break;
            // Type 11 marks the lesson live (status 2) before playing, and type 12 marks it ended
            // (status 3).
            case 11:
                lessonStatus = 2;
                handleStatusChange(msgType);
                break;
            case 12:
                lessonStatus = 3;
                handleStatusChange(msgType);
                break;
        }
    }

    /**
     * Only type-0 chat messages reach the presenter list; command and slide messages are not
     * shown.
     */
    private void notifyNewMessage(NewMsgInfo newMsgInfo) {
        switch (newMsgInfo.getExt().getType()) {
            case 0:
                presenter.addMessage(loadingMore, newMsgInfo);
                break;
        }
    }

    @Override
    protected void loadData(boolean loadingMore) {
        this.loadingMore = loadingMore;
        if (loadingMore) {
            loadLocalMessages(this.loadingMore);
        } else {
            if (!isRoomMode) {
                presenter.loadData(loadingMore);
                presenter.request(13, null);
            }
        }
    }

    public void checkNetworkAndPlay() {
        // Network type 1 is WIFI and -1 (NETWORK_NO) is no network. On any other type, canPlay
        // is cleared so the player waits for a tap, and the mobile-data prompt is shown.
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_WIFI) { // WIFI网络
            playVideo();
        } else if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_NO) {    // 无网络
            ToastUtils.showResId(R.string.toast_common_net_fail);
        } else {
            // The prompt's continue button sets canPlay back to true and calls playVideo again.
            canPlay = false;
            playVideo();
            mLvIswifiVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the player. Polyv is used when a vid is known; otherwise the live player is used
     * when is_dianbo is not "1" and an RTMP URL exists, and the lesson status then decides whether
     * the stream plays, counts down or shows as ended. With neither, nothing plays.
     */
    public void playVideo() {
        mLvIswifiVideo.setVisibility(View.GONE);
        if (isPolyv && !TextUtils.isEmpty(vid)) {
            playPolyvVideo(vid, bitRate, canPlay, isFlagAu);
        } else if (!"1".equals(isDianbo) && !TextUtils.isEmpty(rtmpPullUrl)) {
            mVideoPlayer.setVisibility(View.VISIBLE);
            mVideoPlayer.setTitle(lessonTitle);
            // The lesson picture is loaded into the live player's thumbnail view while the status
            // is decided.
            com.bumptech.glide.Glide.with(this).load(picUrl).centerCrop().into(mVideoPlayer.thumbView);
            handleStatusChange(lessonStatus);
        }
    }

    /**
     * Plays the RTMP URL on any network except none, but only when canPlay is true. When canPlay
     * is false, because the lesson is locked or on mobile data, a status text shows instead.
     */
    public void playLiveStream() {
        Log.e("typeonVideo", lessonStatus + "" + canPlay);
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_WIFI) { // WIFI网络
            if (canPlay) {
                mVideoPlayer.setVideoPath(rtmpPullUrl);
                mVideoPlayer.prepare();
                mVideoPlayer.start();
                mRvLessonLiveOvertime.setVisibility(View.GONE);
            } else {
                mTvLessonStatus.setVisibility(View.VISIBLE);
                mTvLessonStatus.setText(getString(R.string.toast_liveing_start_liveing));
            }
        } else if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_NO) {    // 无网络
            ToastUtils.showResId(R.string.toast_common_net_fail);
        } else {
            if (canPlay) {
                mVideoPlayer.setVideoPath(rtmpPullUrl);
                mVideoPlayer.prepare();
                mVideoPlayer.start();
                mRvLessonLiveOvertime.setVisibility(View.GONE);
            } else {
                mTvLessonStatus.setVisibility(View.VISIBLE);
                mTvLessonStatus.setText(getString(R.string.toast_liveing_start_liveing));
            }
        }
    }

    /**
     * Marks the lesson ended, closes the screen through showLiveEnded and stops the status timer.
     */
    private void finishLive() {
        lessonEnded = true;
        showLiveEnded();
        stopStatusTimer();
    }

    /**
     * 切换显示状态
     *
     * @param status
     */
    private void handleStatusChange(int status) {
        // Statuses −1 and 0 stop the ticks and close the screen through showLiveEnded.
        switch (status) {
            case -1:
                stopStatusTimer();
                showLiveEnded();
                break;
            case 0:
                stopStatusTimer();
                showLiveEnded();
                break;
            // Status 1 (not started): the overlay is hidden once the countdown has finished, after
            // a type-11 message, or when there is no begin time. Otherwise a hasTime of −1 shows
            // the begin time, a positive hasTime starts the countdown once, and any other value
            // shows the ready text unless a countdown is running.
            case 1:
                if (countDownFinished || msgType == 11 || TextUtils.isEmpty(beginTime)) {
                    mRvLessonLiveOvertime.setVisibility(View.GONE);
                    mTvLessonStatus.setVisibility(View.INVISIBLE);
                    return;
                }
                mTvLessonStatus.setVisibility(View.VISIBLE);
                mRvLessonLiveOvertime.setVisibility(View.VISIBLE);
                if (hasTime == -1) {
                    String liveing_time = getString(R.string.tv_common_live_time);
                    mTvLessonStatus.setText(liveing_time + beginTime);
                } else if (hasTime > 0 && !countDownStarted) {
                    Message message = Message.obtain();
                    message.what = MSG_COUNTDOWN_START;
                    handler.sendMessage(message);
                } else {
                    if (!countDownStarted)
                        mTvLessonStatus.setText(getString(R.string.toast_liveing_ready_start_liveing));
                }
                break;
            case 2:
                // 直播中
                playLiveStream();
                break;
            // Ended: the player stops, the end text shows, and lessonEnded is set, which also
            // stops further heartbeat status handling.
            case 3:
            case 12:
                // 直播结束
                mVideoPlayer.stop();
                mRvLessonLiveOvertime.setVisibility(View.VISIBLE);
                mTvLessonStatus.setVisibility(View.VISIBLE);
                mTvLessonStatus.setText(R.string.toast_liveing_end_liveing);
                stopStatusTimer();
                lessonEnded = true;
                break;
            // Status 5 is sent when the overtime countdown reaches 0.
            case 5:
                if (mVideoPlayer.isPlaying()) {
                    mVideoPlayer.stop();
                }
                stopStatusTimer();
                break;
            // Playing is posted through the handler, so it runs after the current message.
            case 11:
                Message message = new Message();
                message.what = MSG_PLAY_LIVE;
                handler.sendMessage(message);
                break;
            // Paused: the player pauses, the ticks stop and the pause text shows.
            case 13:
                mVideoPlayer.pause();
                mRvLessonLiveOvertime.setVisibility(View.VISIBLE);
                mTvLessonStatus.setVisibility(View.VISIBLE);
                mTvLessonStatus.setText(R.string.toast_liveing_pause_liveing);
                stopStatusTimer();
                break;
        }
    }

    public void showLiveEnded() {
        // Posted to the UI thread so callers on any thread can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (overtimeEnabled) {
                    ToastUtils.showResId(R.string.toast_liveing_end_over);
                    exitActivity();
                }
            }
        });
    }

    /**
     * 显示点赞收藏状态
     */
    public void refreshFavoriteButtons() {
        //点赞
        ButtonStateUtil.setActionFabState(this, mFlaArticlePraise, 0, isZan);
        //收藏
        ButtonStateUtil.setActionFabState(this, mFlaArticleCollect, 1, isMark);
    }

    /**
     * Picks the banner (convenientBanner2 in banner mode, otherwise convenientBanner1 without
     * manual paging) and fills it from pptList. Pages are set only for non-Polyv lessons with
     * slides or in banner mode; because && binds tighter than ||, banner mode alone is enough.
     */
    public void setupBanner() {
        if (pptList.isEmpty() || pptList.size() == 0) return;
        if (isBannerMode) {
            mConvenientBanner2.setVisibility(View.VISIBLE);
            currentBanner = mConvenientBanner2;
        } else {
            currentBanner = mConvenientBanner1;
            currentBanner.setManualPageable(false); //true可以滚动// false不能滚动
        }

        if (!pptList.isEmpty() && pptList.size() != 0 && !isPolyv || isBannerMode) {

            // Rebuilds pptTitles from pptList, so the two lists match again after any earlier
            // change.
            pptTitles = PptUtils.toUrlList(pptList);
            currentBanner.setCanLoop(false);
            currentBanner.setPointViewVisible(false);
            currentBanner.setVisibility(View.VISIBLE);
            currentBanner.setPages(new CBViewHolderCreator<CenteredUrlBannerHolder>() {
                @Override
                public CenteredUrlBannerHolder createHolder() {
                    return new CenteredUrlBannerHolder();
                }
            }, pptTitles).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R
                    .mipmap.ic_page_indicator_focused})
                    .setOnPageChangeListener((ViewPager.OnPageChangeListener) this)
                    .setOnItemClickListener((com.bigkoo.convenientbanner.listener.OnItemClickListener) this);
        }
    }

    /**
     * Share callbacks go to UMShareAPI first. Picked images are posted as handler message 0, which
     * encodes and uploads them. A profile result updates the follow button and keeps the old state
     * when no data came back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == UIHelper.REQUEST_CODE_IMAGE_PICKER) {
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImages != null) {
                handler.sendMessage(handler.obtainMessage(0, selectedImages));
            }
        }
        if (resultCode == RESULT_OK && requestCode == UIHelper.REQUEST_CODE_MINE_INTRODUCTION) {
            if (data != null) {
                followState = data.getIntExtra("is_follow", 0);
            }
            updateFollowButton(followState);
        }
    }

    @Override
    @OnClick({2131690069, 2131690146, 2131690347, 2131690352, 2131690376, 2131690377, 2131690378, 2131690350,
            2131690269, 2131690270, 2131689714, 2131689716, 2131689715, 2131689719, 2131690294, 2131689829, 2131689820,
            2131689821, 2131689822, 2131689819})
    public void onClick(View v) {
        // Handles the bound view clicks: input panels, tabs, player, follow, remind, praise,
        // collect and share.
        switch (v.getId()) {
            case R.id.mess_et:
                mEmojiGroup.setVisibility(View.GONE);
                mOtherLv.setVisibility(View.GONE);
                mMessLv.setVisibility(View.GONE);
                mEmoji.setBackgroundResource(R.mipmap.emoji);
                mMessIv.setBackgroundResource(R.mipmap.tb_more);
                break;
            case R.id.emoji:
                mMessLv.setVisibility(View.GONE);
                mOtherLv.setVisibility(View.GONE);
                if (mEmojiGroup.getVisibility() == View.GONE) {
                    mMessEt.setVisibility(View.VISIBLE);
                    mMessIv.setBackgroundResource(R.mipmap.tb_more);
                    mEmojiGroup.setVisibility(View.VISIBLE);
                    mEmoji.setBackgroundResource(R
                            .mipmap.chatting_setmode_keyboard_btn_normal);
                    KeyboardUtils.hideKeyboard(this, mMessEt);
                } else {
                    mEmojiGroup.setVisibility(View.GONE);
                    mEmoji.setBackgroundResource(R.mipmap.emoji);
                    KeyboardUtils.showKeyboard(this, mMessEt);
                }
                break;
            // The more button opens the extra panel when both it and mess_lv are hidden. Otherwise
            // it closes both and brings the keyboard back.
            case R.id.mess_iv:
                mEmojiGroup.setVisibility(View.GONE);
                if (mOtherLv.getVisibility() == View.GONE && mMessLv
                        .getVisibility() == View.GONE) {
                    mMessEt.setVisibility(View.VISIBLE);
                    mMessIv.setFocusable(true);
                    mEmoji.setBackgroundResource(R.mipmap.emoji);
                    mOtherLv.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideKeyboard(this, mMessEt);
                    mMessIv.setBackgroundResource(R
                            .mipmap.chatting_setmode_keyboard_btn_normal);
                } else {
                    mOtherLv.setVisibility(View.GONE);
                    KeyboardUtils.showKeyboard(this, mMessEt);
                    mMessIv.setBackgroundResource(R.mipmap.tb_more);
                    if (mMessLv.getVisibility() != View.GONE) {
                        mMessLv.setVisibility(View.GONE);
                        KeyboardUtils.showKeyboard(this, mMessEt);
                        mMessIv.setBackgroundResource(R.mipmap.tb_more);
                    }
                }
                break;
            //发送消息
            case R.id.send_emoji_icon:
                String text = mMessEt.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    sendMessageAsync(0, text);
                } else {
                    ToastUtils.showResId(R.string.toast_common_send_message);
                }
                break;
            case R.id.btn_lesson_on_demand_ask:
                switchTab(TAB_ASK);
                break;
            case R.id.btn_lesson_on_demand_introduction:
                switchTab(TAB_INTRODUCTION);
                break;
            case R.id.btn_lesson_on_demand_teacher_introduction:
                switchTab(TAB_TEACHER_INTRODUCTION);
                break;
            //关闭资讯详情
            case R.id.iv_news_finish:
                exitActivity();
                break;
            //切换全屏
            case R.id.btn_lesson_full_screen:
                if (PolyvPlayerUtils.isLandscape(this)) {
                    exitFullScreen();
                } else {
                    enterFullScreen();
                }
                break;
            // The cancel button of the mobile-data prompt turns Wi-Fi on; onNetworkChanged then
            // retries playback once Wi-Fi is connected.
            case R.id.tv_common_cacel_video:
                NetworkUtils.setWifiEnabled(this, true);
                break;
            case R.id.tv_common_now_video:
                mLvIswifiVideo.setVisibility(View.GONE);
                canPlay = true;
                playVideo();
                break;
            // The lock overlay's button reopens the password dialog while the lesson is locked.
            case R.id.btn_lesson_live_overtime:
                if (isLocked) {
                    showPasswordDialog();
                }
                break;
            // An open profile screen is finished first, so only one is on the stack. The user's
            // own profile opens with the stored login details; another author's profile opens for
            // a result that carries is_follow.
            case R.id.iv_news_article1_avater:
                if (ActivityStack.getInstance().hasActivityOfClass(MineIntroductionActivity.class)) {
                    ActivityStack.getInstance().finishFirstOfClass(MineIntroductionActivity.class);
                }
                returnedFromDetail = true;
                if (PrefStore.isCurrentUser(authorId)) {
                    LoginInfo info = PrefStore.getLoginInfo();
                    if (info != null) {
                        UIHelper.toMineIntroduction(this, false, 0, info.getUser_id(), info
                                .getAvatar_url(), info.getNickname(), info.getUsersex(), info.getCity(), info
                                .getIntro());
                    }
                } else {
                    UIHelper.toMineIntroductionForResult(this, false, authorId);
                }
                break;
            // Sends the current follow state; the "follow" result in showResult then flips it.
            case R.id.tv_news_article_author1_follow:
                presenter.follow(authorId, followState);
                break;
            case R.id.bt_news1_ask:
                presenter.request(14, null);
                break;
            case R.id.fla_article_praise:
                KeyboardUtils.hideKeyboard(this, mMessEt);
                clearParams();
                params.put("lesson_id", lessonId);
                presenter.request(2, params);
                break;
            case R.id.fla_article_collect:
                KeyboardUtils.hideKeyboard(this, mMessEt);
                clearParams();
                params.put("lesson_id", lessonId);
                presenter.request(3, params);
                break;
            // Share needs at least one slide. It builds the share link for the lesson id and opens
            // the full share dialog with the lesson title.
            case R.id.fla_article_share:
                KeyboardUtils.hideKeyboard(this, mMessEt);
                if (pptList.isEmpty() || pptList.size() == 0) return;
                String url = UrlParser.buildUrl("http://share.example/wap/down/", "lesson", lessonId);
                ShareHelper.create(this, lessonId, "lesson", avatarUrl, shareIntro, url, PrefStore.getSlogan() + lessonTitle)
                        .showFullShareDialog();
                break;
        }
    }
    /**
     * Polyv resumes, calling onActivityResume only after a real stop. The live player restarts
     * only on return from the author profile while the lesson is live.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPolyv) {
            if (wasActivityStopped) {
                mPolyvVideoView.onActivityResume();
            }
            mPolyvPlayerMediaController.resume();
        } else {
            if (returnedFromDetail) {
                if (mVideoPlayer != null){
                    if((lessonStatus == 2)){
                        returnedFromDetail = false;
                        mVideoPlayer.start();
                    }
                }
            }
        }
    }
    /**
     * The live player is paused only when the author profile is being opened. Polyv pauses and
     * also hides its progress, volume and light overlays.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isPolyv) {
            mPolyvPlayerMediaController.pause();
            mPolyvPlayerProgressView.hide();
            mPolyvPlayerVolumeView.hide();
            mPolyvPlayerLightView.hide();
        } else {
            if (mVideoPlayer != null) {
                    if (returnedFromDetail) {
                        mVideoPlayer.onActivityPause();
                    }
                }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (isPolyv) {
            wasActivityStopped = mPolyvVideoView.onActivityStop();
        }
    }

    /**
     * Both modes update the labels for the new orientation. The live player also receives the
     * configuration, and its layout is resized.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPolyv) {
            updateLabelsVisibility();
        } else {
            mVideoPlayer.configurationChanged(newConfig);
            adjustLiveLayout();
            updateLabelsVisibility();
        }
    }

    /**
     * The chat tab counts as selected when its button is disabled. Landscape hides the close
     * button and the labels, and also the input bar on the chat tab. Portrait shows them again,
     * with the labels only when the chat tab is not selected.
     */
    private void updateLabelsVisibility() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PolyvPlayerUtils.isLandscape((Context) LessonOnDemandActivity.this)) {
                    mIvNewsFinish.setVisibility(View.GONE);
                    mRightLabels.setVisibility(View.GONE);
                    if (!mBtnLessonOnDemandAsk.isEnabled()) {
                        mBottomContainerLl.setVisibility(View.GONE);
                    }
                } else {
                    mIvNewsFinish.setVisibility(View.VISIBLE);
                    if (!mBtnLessonOnDemandAsk.isEnabled()) {
                        mBottomContainerLl.setVisibility(View.VISIBLE);
                    } else {
                        mRightLabels.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    /**
     * Landscape gives the live layout and its overlay the full screen size and hides the lesson
     * panels. Portrait restores a height of width × 0.625 and the panel of the current tab. The
     * LayoutParams type matches the parent's type.
     */
    private void adjustLiveLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PolyvPlayerUtils.isLandscape((Context) LessonOnDemandActivity.this)) {
                    int[] screenSize = PolyvPlayerUtils.getScreenSize(LessonOnDemandActivity.this);
                    ViewGroup.MarginLayoutParams marginLayoutParams = null;
                    if (mViewLiveLayout.getParent() instanceof FrameLayout) {
                        marginLayoutParams = new FrameLayout.LayoutParams(screenSize[0], screenSize[1]);
                    } else if (mViewLiveLayout.getParent() instanceof RelativeLayout) {
                        marginLayoutParams = new RelativeLayout.LayoutParams(screenSize[0], screenSize[1]);
                    }
                    mViewLiveLayout.setLayoutParams(marginLayoutParams);
                    mRvLessonLiveOvertime.setLayoutParams(marginLayoutParams);
                    // 更改布局推流全屏播放
                    isFullScreen = true;
                    mRvLessonOnDemandType.setVisibility(View.GONE);
                    mSlview.setVisibility(View.GONE);
                    mSwipeRefresh.setVisibility(View.GONE);
                } else {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    ViewGroup.MarginLayoutParams marginLayoutParams = null;
                    if (mViewLiveLayout.getParent() instanceof FrameLayout) {
                        marginLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.625f));
                    } else if (mViewLiveLayout.getParent() instanceof RelativeLayout) {
                        marginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.625f));
                    }
                    mViewLiveLayout.setLayoutParams(marginLayoutParams);
                    mRvLessonLiveOvertime.setLayoutParams(marginLayoutParams);
                    // 还原直播推流非全屏播放布局
                    isFullScreen = false;
                    mRvLessonOnDemandType.setVisibility(View.VISIBLE);
                    if (!mBtnLessonOnDemandAsk.isEnabled()) {
                        mSwipeRefresh.setVisibility(View.VISIBLE);
                    } else {
                        mSlview.setVisibility(View.VISIBLE);
                    }
                    mBtnLessonFullScreen.setSelected(false);
                }
            }
        });
    }
    /**
     * Releases what initViews and registerCallReceiver started: players, heartbeat, status timer,
     * network listener entry, keep-screen-on, phone receiver and countdown.
     */
    @Override
    protected void onDestroy() {
        if (isPolyv) {
            mPolyvVideoView.destroy();
            mPolyvPlayerFirstStartView.hide();
            mPolyvPlayerMediaController.disable();
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.destroy();
        }
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
        stopStatusTimer();
        if (phoneReceiver != null) {
            // Removes only this activity's entry from the shared listener list.
            NetBroadcastReceiver.listeners.remove(this);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unregisterReceiver(phoneReceiver);
        // The countdown is cancelled before the reference is dropped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Pending handler messages are dropped so that no queued status, chat or tick work runs
        // after the screen is destroyed.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Stops and hides the Polyv player and its overlays on the UI thread, then closes the screen.
     */
    private void stopPlaybackAndExit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPolyvVideoView.clearGestureInfo();
                mPolyvVideoView.pause();
                mPolyvPlayerMediaController.pause();
                mPolyvPlayerMediaController.hide();
                mPolyvPlayerProgressView.hide();
                mPolyvPlayerVolumeView.hide();
                mPolyvPlayerLightView.hide();
                mPolyvPlayerFirstStartView.hide();
                mPolyvPlayerMediaController.disable();
                exitActivity();
            }
        });
    }

    /**
     * For Polyv, back in landscape returns to portrait, and back is swallowed while a password
     * dialog is referenced, so a locked lesson cannot be left by back alone.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isPolyv && keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvPlayerUtils.isLandscape(this) && mPolyvPlayerMediaController != null) {
                mPolyvPlayerMediaController.changeToPortrait();
                return true;
            } else if(passwordDialog != null) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The live player gets the back key first and may consume it. Otherwise exitActivity sets the
     * result before the default handling.
     */
    @Override
    public void onBackPressed() {
        if (isPolyv) {
        } else {
            if(mVideoPlayer != null){
                if (mVideoPlayer.onBackPressed()) {
                    return;
                }
            }
        }
        exitActivity();
        super.onBackPressed();
    }

    /**
     * An ended lesson returns RESULT_OK with lessonStatus true; otherwise the screen closes
     * without a result.
     */
    public void exitActivity() {
        if (lessonEnded) {
            Intent intent = new Intent();
            intent.putExtra("lessonStatus", lessonEnded);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Banner page events need no handling here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Releases the current video and hides the overlays, then either loads vid at once when
     * autoContinue (canPlay) is true, or shows the preview view, whose start callback loads it. An
     * empty vid does nothing.
     */
    public void playPolyvVideo(final String vid, final int bitrate, final boolean autoContinue, final boolean autoPlay) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(vid)) {
                    mPolyvVideoView.release();
                    mPolyvPlayerMediaController.hide();
                    mLoadingProgress.setVisibility(View.GONE);
                    mPolyvAuxiliaryVideoView.hide();
                    mAuxiliaryLoadingProgress.setVisibility(View.GONE);
                    mPolyvPlayerFirstStartView.hide();
                    if (autoContinue) {
                        mPolyvVideoView.setVid(vid, bitrate, autoPlay);
                    } else {
                        mPolyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                            @Override
                            public void onClickStart() {
                                mPolyvVideoView.setVid(vid, bitrate, autoPlay);
                            }
                        });
                        mPolyvPlayerFirstStartView.show(vid);
                    }
                }
            }
        });
    }

    /**
     * A banner slide tap in Polyv mode toggles the controller, makes the video area transparent,
     * hides the video view and brings the controller to the front.
     */
    @Override
    public void onItemClick(int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isPolyv) {
                    if (mPolyvVideoView.isInPlaybackState() && mPolyvPlayerMediaController != null) {
                        if (mPolyvPlayerMediaController.isShowing()) {
                            mPolyvPlayerMediaController.hide();
                        } else {
                            mPolyvPlayerMediaController.show();
                        }
                    }
                    mViewLayout.setBackgroundResource(R.color.translucent_white_0);
                    mPolyvVideoView.setVisibility(View.INVISIBLE);
                    mPolyvPlayerMediaController.bringToFront();
                }
            }
        });
    }

    /**
     * Called every 2000 ms by heartbeatTimer; the work itself runs in MSG_REFRESH on the handler.
     */
    @Override
    public void onTimeout() {
        Message message = Message.obtain();
        message.what = MSG_REFRESH;
        handler.sendMessage(message);
    }

    /**
     * Only a change to Wi-Fi matters. It retries playback unless a video is already playing.
     */
    @Override
    public void onNetworkChanged() {
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_WIFI) {
            Message message = Message.obtain();
            message.what = MSG_WIFI_RESUME;
            handler.sendMessage(message);
        }
    }

    /**
     * Requests landscape and full screen; the layout follows in onConfigurationChanged.
     */
    private void enterFullScreen() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                KeyboardUtils.hideKeyboard(LessonOnDemandActivity.this, mMessEt);
                mBtnLessonFullScreen.setSelected(true);
            }
        });
    }

    private void exitFullScreen() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                KeyboardUtils.hideKeyboard(LessonOnDemandActivity.this, mMessEt);
                mBtnLessonFullScreen.setSelected(false);
            }
        });
    }

    /**
     * Stops any running timer first, so at most one exists. Ticks start at once and repeat every
     * 1000 ms on the Timer thread, which hands them to the handler.
     */
    private void startStatusTimer() {
        stopStatusTimer();
        statusTimer = new Timer();
        statusTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                sendTimerTick();
            }
        }, 0, 1000);
    }

    /**
     * Does nothing when no timer runs. Nulling the reference lets the next start create a fresh
     * Timer.
     */
    private void stopStatusTimer() {
        if (statusTimer != null) {
            statusTimer.cancel();
            statusTimer.purge();
            statusTimer = null;
        }
    }

    private void sendTimerTick() {
        Message message = Message.obtain();
        message.what = MSG_POLL_TICK;
        handler.sendMessage(message);
    }

    /**
     * Keyboard keys are routed to the password field of the open dialog.
     */
    @Override
    public void onKeyboardNumberInput(String number) {
        passwordEditText.addPassword(number);
    }

    @Override
    public void onKeyboardDelete() {
        passwordEditText.deletePassword();
    }

    @Override
    public void onKeyboardClear() {
        passwordEditText.clearPassword();
    }

    /**
     * Called when the password field is full. The MD5 of the password goes out as request 15, and
     * a LessonPasswordInfo result unlocks the lesson.
     */
    @Override
    public void verifyPassword(String password) {
        clearParams();
        params.put("lesson_id", lessonId);
        params.put("password", Md5Utils.md5(password));
        presenter.request(15, params);
    }

    /**
     * Builds the bottom password dialog 500 ms later, on a Handler tied to the calling thread's
     * looper, so it must be called from a thread that has one. The close button leaves the screen.
     * The call button drops the dialog and opens the dialer with the author's phone.
     */
    private void showPasswordDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                passwordDialog = new DialogBuilder(LessonOnDemandActivity.this)
                        .fullWidth()
                        .fromBottom()
                        .setContentView(R.layout.dialog_customer_keyboard);
                passwordDialog.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (passwordDialog != null) {
                            passwordDialog.dismiss();
                            exitActivity();
                        }
                    }
                });
                passwordDialog.create().show();
                customerKeyboard = (CustomerKeyboard) passwordDialog.getView(R.id.custom_key_board);
                customerKeyboard.setOnCustomerKeyboardClickListener(LessonOnDemandActivity.this);
                passwordEditText = (PasswordEditText) passwordDialog.getView(R.id.password_edit_text);
                LinearLayout rvPasswordPhone = (LinearLayout) passwordDialog.getView(R.id.rv_password_phone);
                passwordEditText.setOnPasswordFullListener(LessonOnDemandActivity.this);
                TextView phoneTextView = (TextView) passwordDialog.getView(R.id.tv_password_phone);
                // The phone row shows only when the author's phone is known.
                if (!TextUtils.isEmpty(authorPhone)) {
                    rvPasswordPhone.setVisibility(View.VISIBLE);
                    phoneTextView.setText(!TextUtils.isEmpty(authorPhone) ? authorPhone : "");
                } else {
                    rvPasswordPhone.setVisibility(View.GONE);
                    phoneTextView.setText(authorPhone);
                }
                ViewUtils.applyThemeColor(phoneTextView);
                passwordDialog.setOnClickListener(R.id.tv_password_call_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        passwordDialog.dismiss();
                        passwordDialog = null;
                        if (!TextUtils.isEmpty(authorPhone)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + authorPhone));
                            startActivity(intent);
                        } else {
                            ToastUtils.show("暂时不能拨打");
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * Hides the remind button near the start.
     */
    private void hideRemindButton() {
        if (mBtNews1Ask.getVisibility() == View.VISIBLE) {
            mBtNews1Ask.setVisibility(View.GONE);
        }
    }

    /**
     * State 0 shows an enabled, themed follow label; any other value shows a greyed unfollow
     * label.
     */
    private void updateFollowButton(final int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvNewsArticleAuthor1Follow.setVisibility(View.VISIBLE);
                if (state == 0) {
                    mTvNewsArticleAuthor1Follow.setText(R.string.tv_common_auther_follow);
                    ViewUtils.setEnabledStyle(mTvNewsArticleAuthor1Follow, true);
                    ViewUtils.applyThemeColor(mTvNewsArticleAuthor1Follow);
                } else {
                    ViewUtils.setEnabledStyle(mTvNewsArticleAuthor1Follow, false);
                    mTvNewsArticleAuthor1Follow.setText(R.string.tv_common_auther_unfollow);
                    mTvNewsArticleAuthor1Follow.setTextColor(getResources()
                            .getColor(R.color.common_hintext_black));
                }
            }
        });
    }

    private void switchTab(final int tab) {
        // A disabled tab button marks the selected tab, and the indicator moves to that tab's
        // x-offset.
        switch (tab) {
            // Chat tab: the chat list and input bar show, and the text and labels hide.
            case TAB_ASK:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAskVisible) {
                            mBtnLessonOnDemandAsk.setEnabled(false);
                        }
                        mBtnLessonOnDemandIntroduction.setEnabled(true);
                        mBtnLessonOnDemandTeacherIntroduction.setEnabled(true);
                        mIntroductionSelected.setX(0);
                        mSwipeRefresh.setVisibility(View.VISIBLE);
                        mBottomContainerLl.setVisibility(View.VISIBLE);
                        mSlview.setVisibility(View.GONE);
                        mRightLabels.setVisibility(View.GONE);
                    }
                });
                break;
            // Introduction: the indicator sits at introTabX with three tabs and at 0 with two.
            case TAB_INTRODUCTION:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAskVisible) {
                            mBtnLessonOnDemandAsk.setEnabled(true);
                            mIntroductionSelected.setX((float) introTabX);
                        } else {
                            mIntroductionSelected.setX(0);
                        }
                        mBtnLessonOnDemandIntroduction.setEnabled(false);
                        mBtnLessonOnDemandTeacherIntroduction.setEnabled(true);
                        mSwipeRefresh.setVisibility(View.GONE);
                        mBottomContainerLl.setVisibility(View.GONE);
                        mSlview.setVisibility(View.VISIBLE);
                        mRvLessonRelease.setVisibility(View.VISIBLE);
                        mTvExpand.setVisibility(View.VISIBLE);
                        mTvExpand1.setVisibility(View.GONE);
                        mRightLabels.setVisibility(View.VISIBLE);
                    }
                });
                break;
            // The teacher tab shows the second text view, filled with intro text when it is known.
            case TAB_TEACHER_INTRODUCTION:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAskVisible) {
                            mBtnLessonOnDemandAsk.setEnabled(true);
                        }
                        mBtnLessonOnDemandIntroduction.setEnabled(true);
                        mBtnLessonOnDemandTeacherIntroduction.setEnabled(false);
                        mIntroductionSelected.setX((float) teacherTabX);
                        mSwipeRefresh.setVisibility(View.GONE);
                        mBottomContainerLl.setVisibility(View.GONE);
                        mSlview.setVisibility(View.VISIBLE);
                        mTvExpand.setVisibility(View.GONE);
                        mTvExpand1.setVisibility(View.VISIBLE);
                        mRvLessonRelease.setVisibility(View.GONE);
                        mRightLabels.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(introText)) {
                            mTvExpand1.setText(introText);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Created on the main thread, so every branch runs there, and worker threads and timers reach
     * the UI only through it. Message 0 has no named constant and carries the picked images.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //发送图片
            if (msg.what == 0) {
                ArrayList<ImageItem> items = (ArrayList<ImageItem>) msg.obj;
                // Images are Base64-encoded on the main thread, the lists are cleared, and the
                // data is uploaded as request 11; showUploadImages then sends the resulting URL.
                String uploadImage = ImageUtil.encodeImagesToBase64(LessonOnDemandActivity.this, items);
                clearParams();
                items.clear();
                selectedImages.clear();
                params.put("imagedata", uploadImage);
                presenter.request(11, params);
            } else if (msg.what == MSG_CHAT_SEND) {
                clearParams();
                NewMsgInfo msgInfo = (NewMsgInfo) msg.obj;
                String info = new Gson().toJson(msgInfo).toString();
                params.put("msg", info);
                presenter.request(10, params);
            }
            //显示消息
            else if (msg.what == MSG_CHAT_ECHO) {
                //收起软键盘
                KeyboardUtils.hideKeyboard(LessonOnDemandActivity.this, mMessEt);
                // After the input is cleared, the stored bean is turned into a NewMsgInfo by Gson
                // and indexed in the same way as in sendLocalMessage.
                hideInputPanels();
                mMessEt.setText("");
                ChatMessageBean chatMessageBean = (ChatMessageBean) msg.obj;
                chatMessageBean.getExt().getType();
                String newInfo = new Gson().toJson(chatMessageBean).toString();
                NewMsgInfo msgInfo = new Gson().fromJson(newInfo, NewMsgInfo.class);
                chatMsgs.add(msgInfo);
                if (chatIndex != 0 && chatIndexes.size() < chatIndex) {
                        chatIndexes.add(chatIndex - 1, imageIndex);
                } else {
                     chatIndexes.add(chatIndex, imageIndex);
                }
                if (!TextUtils.isEmpty(msgInfo.getMsgType()) && msgInfo.getMsgType().equals("img")) {
                    imageUrls.add(msgInfo.getMsg());
                    imageIndex++;
                }
                chatIndex++;
                chatAdapter.setImageUrls(imageUrls);
                chatAdapter.setImageIndexes(chatIndexes);
                chatAdapter.setMessageList(chatMsgs);
                notifyNewMessage(msgInfo);
            }
            //显示消息
            else if (msg.what == MSG_CHAT_RECEIVED) {
                NewMsgInfo infoBean = (NewMsgInfo) msg.obj;
                handleReceivedMessage(infoBean);
            }
            //获取直播间信息
            else if (msg.what == MSG_LESSON_INFO) {
                // Params are cleared first because request 8 below reuses them.
                clearParams();
                LessonLivewInfo livewInfo = (LessonLivewInfo) msg.obj;
                String time_length = livewInfo.getTime_length();
                if (!TextUtils.isEmpty(time_length)) {
                    // Example: a time_length of "1.5" gives 120, so overtime starts at 120 elapsed
                    // seconds.
                    overtimeThreshold = Double.valueOf(time_length) * OVERTIME_FACTOR - OVERTIME_SECONDS;
                }
                beginTime = livewInfo.getBegin_time();
                if (!TextUtils.isEmpty(beginTime)) {
                    // The begin time is normalized, and the whole minutes from it to now, times
                    // 60, give elapsedSeconds; a start 30 minutes ago gives 1800.
                    String s = DateUtils.formatDate(DateUtils.parseDate(beginTime));
                    elapsedSeconds = DateUtils.diffMinutes(DateUtils.getCurrentDateTime(), s) * 60L;
                }
                lessonTitle = livewInfo.getTitle();
                hasTime = livewInfo.getHas_time();
                hasTimeMillis = hasTime * 1000L;
                avatarUrl = livewInfo.getAvatar();
                vid = livewInfo.getVid();
                picUrl = livewInfo.getPic();
                rtmpPullUrl = livewInfo.getRtmpPullUrl();
                isZan = livewInfo.getIs_zan();
                isMark = livewInfo.getIs_mark();
                shareIntro = livewInfo.getShare_intro();
                roomNumberPhone = livewInfo.getRoom_number();
                dianboUrl = livewInfo.getDianbo_url();
                //添加banner数据
                if (livewInfo.getLesson_ppt() != null && livewInfo.getLesson_ppt().size() != 0) {
                    // Slides from the lesson are appended to pptList.
                    pptList.addAll(livewInfo.getLesson_ppt());
                }
                // The server's status replaces the one from the intent.
                lessonStatus = Integer.valueOf(livewInfo.getStatus());
                authorId = livewInfo.getAuthor_id();
                authorId = livewInfo.getAuthor_id();
                videoPlayType = livewInfo.getVideo_play_type();
                int is_buy = livewInfo.getIs_buy();
                String auth = livewInfo.getAuth();
                // An auth of "3" without a purchase (is_buy 0) locks the lesson: the overlays show
                // and canPlay stays false until the password is accepted.
                if (auth.equals("3")) {
                    if (is_buy == 0) {
                        isLocked = true;
                    } else {
                        isLocked = false;
                    }
                } else {
                    isLocked = false;
                }
                if (isLocked) {
                    mRvLessonLiveOvertime.setVisibility(View.VISIBLE);
                    mLvLessonLiveOvertime.setVisibility(View.VISIBLE);
                    canPlay = false;
                } else {
                    canPlay = true;
                    mRvLessonLiveOvertime.setVisibility(View.GONE);
                    mLvLessonLiveOvertime.setVisibility(View.GONE);
                }
                // video_play_type "1" hides the banner but still sets currentBanner, so slide
                // messages have a target. Otherwise non-dianbo lessons and status 4 get a banner.
                if (videoPlayType.equals("1")) {
                    mConvenientBanner1.setVisibility(View.GONE);
                    currentBanner = mConvenientBanner1;
                    currentBanner.setVisibility(View.GONE);
                } else if (!isDianbo.equals("1") || 4 == lessonStatus) {
                    setupBanner();//轮播图
                }
                // Live stream: overtime ticks start once the start time has passed, and request 8
                // is sent for the room.
                if (!isPolyv && !TextUtils.isEmpty(rtmpPullUrl)) {
                    if (elapsedSeconds > 0) {
                        startStatusTimer();
                    }
                    if (!TextUtils.isEmpty(roomNumberPhone)) {
                        params.put("room_number", roomNumberPhone);
                        presenter.request(8, params);
                    }
                }
                // Order matters here: playback and requestRoomInfo use the fields set above, and
                // bindLessonInfo runs last.
                refreshFavoriteButtons();
                checkNetworkAndPlay();
                requestRoomInfo();
                bindLessonInfo(livewInfo);
            } else if (msg.what == MSG_WIFI_RESUME) {
                ToastUtils.showResId(R.string.toast_common_wifi_success);
                // A Polyv video that is already playing is not reloaded from its start.
                if (!mPolyvVideoView.isInPlaybackState()) {
                    playVideo();
                }
            } else if (msg.what == MSG_REFRESH) {
                // Heartbeat: request 6 for the lesson and request 7 for the room status. They use
                // headers and tempParams, so the params map is left as it is.
                clearHeaders();
                if (!isRoomMode) {
                    headers.put("lesson_id", lessonId);
                }
                presenter.request(6, headers);
                if (isRoomMode) {
                    if (!TextUtils.isEmpty(roomNumber)) {
                        clearTempParams();
                        tempParams.put("room_number", roomNumber);
                        presenter.request(7, tempParams);
                    }
                } else {
                    if (!TextUtils.isEmpty(roomNumberPhone)) {
                        clearTempParams();
                        tempParams.put("room_number", roomNumberPhone);
                        presenter.request(7, tempParams);
                    }
                }
            } else if (msg.what == MSG_IGNORED) {
            } else if (msg.what == MSG_COUNTDOWN_START) {
                // countDownStarted is set before the start, so status 1 does not post a second
                // countdown.
                countDownStarted = true;
                countDownTimer = new LessonCountDownTimer(hasTimeMillis, 1000L);
                countDownTimer.start();
            } else if (msg.what == MSG_PLAY_LIVE) {
                playLiveStream();
            } else if (msg.what == MSG_POLL_TICK) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick adds one second, and from the threshold on overtimeSeconds
                        // counts down from 60. Example with a threshold of 120: the tick reaching
                        // 120 shows 59, and the 60th overtime tick shows 0 and stops the stream
                        // through status 5, which also stops the timer.
                        elapsedSeconds++;
                        if (elapsedSeconds >= overtimeThreshold && overtimeSeconds >= 0) {
                            overtimeSeconds--;
                            if (mRvLessonLiveOvertime.getVisibility() == View.GONE) {
                                mRvLessonLiveOvertime.setVisibility(View.VISIBLE);
                            }
                            if (mTvLessonStatus.getVisibility() == View.INVISIBLE) {
                                mTvLessonStatus.setVisibility(View.VISIBLE);
                            }
                            mTvLessonStatus.setText(getResources().getString(R.string.tv_lesson_liveing_overtime_01) + overtimeSeconds +
                                    getResources().getString(R.string.tv_lesson_liveing_overtime_02));
                            if (overtimeSeconds <= 0) {
                                mTvLessonStatus.setText(R.string.toast_liveing_overtime_liveing);
                                handleStatusChange(5);
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * An Enter key-down sends the trimmed text and is consumed, so it never inserts a newline;
     * other keys pass through.
     */
    private View.OnKeyListener sendKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            boolean handled = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String text = mMessEt.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    sendMessageAsync(0, text);
                } else {
                    ToastUtils.showResId(R.string.toast_common_send_message);
                }
                handled = true;
            }
            return handled;
        }
    };

    /**
     * Counts down to the start in 1000 ms steps, writing the remaining time into mTvLessonStatus.
     */
    class LessonCountDownTimer extends CountDownTimer {
        public LessonCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            countDownFinished = true;
            mTvLessonStatus.setText(getString(R.string.toast_liveing_ready_start_liveing));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Below REMIND_SECONDS the remind button is hidden.
            long seconds = DateUtils.toSeconds(millisUntilFinished);
            String mCountdown = DateUtils.formatCountdown(millisUntilFinished);
            mTvLessonStatus.setText(mCountdown + getString(R.string.tv_common_live_cunt_time));
            if (seconds < REMIND_SECONDS) {
                hideRemindButton();
            }
        }

    }
}
