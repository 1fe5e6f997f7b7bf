/*
 * Shows one news item either as a signed web page in a WebView (file type 0) or as audio or video
 * in an embedded player (any positive file type), picked from the "file_type" intent extra read in
 * initInjector. initViews sets up whichever layout applies and the related-articles list, and
 * loadData asks the presenter for the detail and, 500 ms later, for related items. Results come
 * back through the NewsArticleDataView callbacks. Detail is reposted through messageHandler, which
 * fills both author blocks and, for media, starts playback after a network check. Lifecycle
 * callbacks forward pause, resume, stop and destroy to the player only when the file type is
 * positive, and onNetworkChanged retries playback once Wi-Fi comes back.
 */
package com.selviro.brocast.module.news.article;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ddz.floatingactionbutton.FloatingActionButton;
import com.ddz.floatingactionbutton.FloatingActionMenu;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.RelatedArticleItem;
import com.selviro.brocast.api.api.ApiUrls;
import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.PraiseInfo;
import com.selviro.brocast.api.bean.RelatedArticleInfo;
import com.selviro.brocast.api.bean.RemarkInfo;
import com.selviro.brocast.component.NewsArticleComponentImpl;
import com.selviro.brocast.di.module.NewsArticleModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.polyv.PolyvPlayerMediaNewsController;
import com.selviro.brocast.module.share.ShareHelper;
import com.selviro.brocast.receiver.NetBroadcastReceiver;
import com.selviro.brocast.upgrade.network.NetworkUtils;
import com.selviro.brocast.utils.ButtonStateUtil;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ScrollUtils;
import com.selviro.brocast.utils.SignUtils;
import com.selviro.brocast.utils.StatusBarUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UrlParser;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.selviro.brocast.utils.media.MediaHelper;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.MyScrollView;
import com.liveBrocast.player.polyvsdk.screen.ScreenOrientation;
import com.liveBrocast.player.polyvsdk.util.PolyvPlayerUtils;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.umeng.socialize.UMShareAPI;

import net.nashlegend.anypref.AnyPref;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

/**
 * The activity adds itself to NetBroadcastReceiver.listeners in initViews and removes itself in
 * onDestroy, so onNetworkChanged only reaches it between those two calls.
 */
public class NewsArticleActivity extends BaseActivity<NewsArticlePresenter> implements NewsArticleDataView, NetBroadcastReceiver.NetworkChangeListener {

    /**
     * There are two sets of author widgets. The plain set (mRvNewsArticleAuthor and its children)
     * belongs to the article layout, and the "1" set sits inside mRvNewsVideoAuthor for media.
     * handleMessage writes the same detail into both sets, so whichever layout initViews chose
     * shows the data.
     */
    @BindView(R.id.bt_news_ask)
    Button mBtNewsAsk;
    @BindView(R.id.lv_news_article)
    LinearLayout mLvNewsArticle;
    @BindView(R.id.tv_news_article_title)
    TextView mTvNewsArticleTitle;
    @BindView(R.id.tv_news_article_view)
    TextView mTvNewsArticleView;
    @BindView(R.id.iv_news_article_avater)
    CircleImageView mIvNewsArticleAvater;
    @BindView(R.id.tv_news_article_author_introduction)
    TextView mTvNewsArticleAuthorIntroduction;
    @BindView(R.id.tv_news_address)
    TextView mTvNewsAddress;
    @BindView(R.id.tv_news_article_author_introduction_center)
    TextView mTvNewsArticleAuthorIntroductionCenter;
    @BindView(R.id.tv_news_article_author_follow)
    TextView mTvNewsArticleAuthorFollow;
    @BindView(R.id.rv_news_article_author)
    RelativeLayout mRvNewsArticleAuthor;
    @BindView(R.id.tv_news_article1_view)
    TextView mTvNewsArticle1View;
    @BindView(R.id.iv_news_article1_avater)
    CircleImageView mIvNewsArticle1Avater;
    @BindView(R.id.tv_news_article_author1_introduction)
    TextView mTvNewsArticleAuthor1Introduction;
    @BindView(R.id.tv_news1_address)
    TextView mTvNews1Address;
    @BindView(R.id.tv_news_article_author1_introduction_center)
    TextView mTvNewsArticleAuthor1IntroductionCenter;
    @BindView(R.id.tv_news_article_author1_follow)
    TextView mTvNewsArticleAuthor1Follow;
    @BindView(R.id.rv_news_video_author)
    RelativeLayout mRvNewsVideoAuthor;
    @BindView(R.id.bt_news1_ask)
    Button mBtNews1Ask;
    @BindView(R.id.lv_article_share)
    LinearLayout mLvArticleShare;
    @BindView(R.id.tv_article_share)
    TextView mTvArticleShare;
    @BindView(R.id.iv_article_share)
    ImageView mIvArticleShare;
    @BindView(R.id.lv_article_collect)
    LinearLayout mLvArticleCollect;
    @BindView(R.id.tv_article_collect)
    TextView mTvArticleCollect;
    @BindView(R.id.iv_article_collect)
    ImageView mIvArticleCollect;
    @BindView(R.id.lv_article_praise)
    LinearLayout mLvArticlePraise;
    @BindView(R.id.tv_article_praise)
    TextView mTvArticlePraise;
    @BindView(R.id.iv_article_praise)
    ImageView mIvArticlePraise;
    @BindView(R.id.rv_news_articles_scrollview_foot)
    RelativeLayout mRvNewsArticlesScrollviewFoot;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;


    private static final String TAG = "NewsArticleActivity";
    /**
     * File types as the code tests them: 0 gets the web article layout, 1 gets audio with the
     * rotating cover, and any other positive value is handled as video by initPlayer and
     * playVideo.
     */
    private static final int FILE_TYPE_ARTICLE = 0;
    private static final int FILE_TYPE_AUDIO = 1;

    @BindView(R.id.tv_news_article_report)
    TextView mTvNewsArticleReport;
    @BindView(R.id.tv_news_article1_report)
    TextView mTvNewsArticle1Report;
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.tv_news_article_author_about)
    TextView mTvNewsArticleAuthorAbout;
    @BindView(R.id.lv_news_article_author_about)
    LinearLayout mLvNewsArticleAuthorAbout;
    @BindView(R.id.rv_news_article_author_introduction)
    RelativeLayout mRvNewsArticleAuthorIntroduction;
    @BindView(R.id.fla_article_praise)
    FloatingActionButton mFlaArticlePraise;
    @BindView(R.id.fla_article_collect)
    FloatingActionButton mFlaArticleCollect;
    @BindView(R.id.fla_article_share)
    FloatingActionButton mFlaArticleShare;
    @BindView(R.id.right_labels)
    FloatingActionMenu mRightLabels;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.iv_rotata_img)
    ImageView mIvRotataImg;
    @BindView(R.id.view_audio_layout)
    RelativeLayout mViewAudioLayout;
    @BindView(R.id.iv_vlms_cover)
    ImageView mIvVlmsCover;
    @BindView(R.id.polyv_auxiliary_video_view)
    PolyvAuxiliaryVideoView mPolyvAuxiliaryVideoView;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView mPolyvPlayerFirstStartView;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mPolyvVideoView;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaNewsController mPolyvPlayerMediaController;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mPolyvPlayerProgressView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mPolyvPlayerVolumeView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mPolyvPlayerLightView;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar mAuxiliaryLoadingProgress;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.fl_toolbar)
    RelativeLayout mFlToolbar;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.iv_news_finish)
    ImageView mIvNewsFinish;
    @BindView(R.id.iv_news_tools_article_avater)
    CircleImageView mIvNewsToolsArticleAvater;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.lv_full_screen)
    LinearLayout mLvFullScreen;
    @BindView(R.id.lv_ployv_player)
    LinearLayout mLvPloyvPlayer;
    @BindView(R.id.rv_news_article)
    RelativeLayout mRvNewsArticle;
    @BindView(R.id.sv_news_article)
    MyScrollView mSvNewsArticle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tv_full_screen)
    TextView mTvFullScreen;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tools_news_ask)
    Button mTvToolsNewsAsk;
    @BindView(R.id.view1_layout)
    RelativeLayout mViewLayout;

    /**
     * Supplied by the component built in initInjector. initViews wraps it in a slide-in animation
     * adapter, and showComments refills it.
     */
    @Inject
    BaseQuickAdapter adapter;

    private SimpleDateFormat dateFormat;
    private String userId;
    private String columnId;
    private String articleId;
    private String articleTitle;
    private String shareContent;
    private String columnTitle;
    private String roomNumber;
    private String fileUrl;
    /**
     * A value of 0 means the author is not followed and any other value means followed. It is
     * seeded from the detail, flipped by showData on a follow result, and overwritten by the
     * introduction screen's result in onActivityResult.
     */
    private int followState;
    /**
     * A nonzero value means the article is already reported. It is read from the detail and set to
     * 1 after a successful report, and onClick checks it before opening the report screen again.
     */
    private int reportState;
    /**
     * Passed as the last argument of UIHelper.toReport when the report screen is opened.
     */
    private int reportType = 1;
    private String avatarUrl;

    private AppLogoInfo appLogoInfo;

    private String cachedLink;
    /**
     * What-codes handled by messageHandler. onNetworkChanged sends MSG_WIFI_OK and showData sends
     * MSG_NEWS_DETAIL.
     */
    private final static int MSG_WIFI_OK = 1000;
    private final static int MSG_WIFI_RETRY = 1001;
    private final static int MSG_NEWS_DETAIL = 1002;
    /**
     * Loaded only for audio in initPlayer, so it stays null for video and article pages.
     */
    private Animation rotateAnimation;// 指定旋转的动画实现器
    private MediaHelper mediaHelper = null;
    private String webUrl;
    private int retryCount;
    private int fileType;
    private String vid;
    private String videoCover = null;
    private boolean isPrepared = false;
    /**
     * Holds what mPolyvVideoView.onActivityStop returned in onStop. onResume calls the player's
     * onActivityResume only when this is true.
     */
    private boolean wasVideoStopped = false;
    /**
     * Position accumulator for swipe seeking, in milliseconds. A value of 0 means no swipe is in
     * progress, so the first callback of a swipe seeds it from the current playback position. A
     * backward swipe past the start parks it at -1 rather than 0 so that the next callback does
     * not reseed it.
     */
    private int seekPosition = 0;
    private ScreenOrientation screenOrientation = ScreenOrientation.portrait;
    /**
     * Starts at PolyvBitRate.ziDong and is handed unchanged to setVid in every playVideo call.
     */
    private int bitRate = PolyvBitRate.ziDong.getNum();

    /**
     * When true, playVideo passes the vid straight to the player. When false, playVideo shows the
     * preview view and waits for a tap (video only). autoStart is forwarded to setVid in both
     * paths.
     */
    private boolean autoPlay = true;
    boolean autoStart = false;// 是否自动开始播放
    /**
     * Set in handleMessage by comparing the article's uid with the logged-in user. It decides
     * whether the follow buttons appear and which introduction screen onClick opens.
     */
    private boolean isOwnArticle = false;

    @Override
    protected int getLayoutId() {
        // The status bar tint is applied here, before the layout is inflated. The colour is ARGB
        // with alpha b3, so the black is about 70% opaque.
        StatusBarUtils.setStatusBarColor(this, "#b3000000");
        return R.layout.activity_news_article;
    }

    /**
     * The intent extras are read before the component is built because NewsArticleModule receives
     * columnId and articleId. If "file_type" is missing or empty, fileType keeps its default 0 and
     * the article layout is used; "1" selects audio. Integer.valueOf throws NumberFormatException
     * for non-numeric text.
     */
    @Override
    protected void initInjector() {
        // Reads the stored app logo info under the key "AppLogoInfo".
        appLogoInfo = AnyPref.get(AppLogoInfo.class, "AppLogoInfo");
        columnId = getIntent().getStringExtra("column_id");
        articleId = getIntent().getStringExtra("article_id");
        columnTitle = getIntent().getStringExtra("column_title");
        if(!TextUtils.isEmpty(getIntent().getStringExtra("file_type"))) {
            fileType = Integer.valueOf(getIntent().getStringExtra("file_type"));
        }
        NewsArticleComponentImpl.builder().setDataModule(new NewsArticleModule(this,columnId,articleId)).build().inject(this);
    }

    /**
     * Configures the WebView for the article page: JavaScript, DOM storage, database and app cache
     * (in the app's cache directory), single-column layout and UTF-8 as the default text encoding.
     * Zoom is turned off.
     */
    private void initWebSettings() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebView.requestFocusFromTouch();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebSettings.setSupportZoom(false);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        mWebSettings.supportMultipleWindows();
        mWebSettings.setSupportMultipleWindows(true);//设置窗口属性
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setAppCachePath(mWebView.getContext().getCacheDir().getAbsolutePath());
        mWebSettings.setAllowFileAccess(true);// 设置可以访问文件
        mWebSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        mWebView.setVerticalScrollBarEnabled(false);
        // Images load automatically on KitKat and later. On older releases automatic image loading
        // is switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            mWebSettings.setLoadsImagesAutomatically(false);
        }
        mWebSettings.setNeedInitialFocus(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
    }

    @Override
    protected void initViews() {
        // The receiver's listener list is static, so onDestroy must remove this activity again;
        // otherwise the list keeps a reference to it after it is destroyed.
        NetBroadcastReceiver.listeners.add(this);
        // The page always opens in portrait. In landscape, onKeyDown turns Back into a return to
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Media layout: the toolbar and the article author block are hidden, and the player and
        // the footer author row are shown. The else branch builds the article layout and loads the
        // web page.
        if(fileType > 0) {
            mRvNewsVideoAuthor.setVisibility(View.VISIBLE);
            mRvNewsArticlesScrollviewFoot.setVisibility(View.VISIBLE);
            mRvNewsArticleAuthorIntroduction.setVisibility(View.GONE);
            mFlToolbar.setVisibility(View.GONE);
            mLvPloyvPlayer.setVisibility(View.VISIBLE);
        }else {
            mRvNewsArticleAuthor.setVisibility(View.VISIBLE);
            mRvNewsArticlesScrollviewFoot.setVisibility(View.GONE);
            mRvNewsArticleAuthorIntroduction.setVisibility(View.VISIBLE);
            mFlToolbar.setVisibility(View.VISIBLE);
            mLvPloyvPlayer.setVisibility(View.GONE);
            // The request parameters are signed as a map. The same four values are then repeated
            // by hand in webUrl, so a parameter added to the map must also be appended to the
            // query string.
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("token",PrefStore.getToken());
            hashMap.put("article_id",articleId);
            hashMap.put("device_token", PrefUtils.getString("device_token"));
            hashMap.put("device_type", "Android");

            // The signature is computed over the bare path plus the map. The server prefix is only
            // added afterwards, by ApiUrls.server, when webUrl is built.
            final String sign = SignUtils.getSign("http://api.newsapp.example/wap/Article/detail", hashMap);

            // The parameters are concatenated in a different order from the map, and the sign
            // comes before article_id.
            webUrl = ApiUrls.server("http://api.newsapp.example/wap/Article/detail") +"?"+ "token"+"="+ PrefStore.getToken()+"&device_type=Android"+"&device_token="+PrefUtils.getString("device_token")+"&sign="+sign+"&article_id="+ articleId ;
            mWebView.loadUrl(webUrl);
            initWebSettings();
            setupWebViewClient();
        }

        // Related-article rows slide in from the bottom as they are bound.
        SlideInBottomAnimationAdapter slideInAdapter = new SlideInBottomAnimationAdapter(adapter);
        RecyclerHelper.initRecyclerView(this, mRvNewsList, true, true, slideInAdapter);

        // The compact toolbar stays unclickable until the scroll handler reveals its avatar and
        // title.
        mFlToolbar.setClickable(false);
        mSvNewsArticle.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // The threshold of 100 applies to the value converted by ScrollUtils.pxToDp. For
                // example, a converted 101 reveals the compact header and a converted 100 hides
                // it.
                int headerHeight = ScrollUtils.pxToDp(NewsArticleActivity.this, y);
                if (headerHeight > 100) {
                    // The visibility checks make the toggle run only when the threshold is
                    // crossed, not on every scroll event.
                    if (mIvNewsToolsArticleAvater.getVisibility() == View.GONE) {
                        mIvNewsToolsArticleAvater.setVisibility(View.VISIBLE);
                        mTvTitle.setVisibility(View.VISIBLE);
                        // The toolbar ask button is toggled together with the header only when
                        // PrefStore.getImAuth() is "1".
                        if (PrefStore.getImAuth().equals("1")) {
                            mTvToolsNewsAsk.setVisibility(View.VISIBLE);
                        }
                        mFlToolbar.setClickable(true);
                    }
                } else {
                    if (mIvNewsToolsArticleAvater.getVisibility() == View.VISIBLE) {
                        mIvNewsToolsArticleAvater.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.GONE);
                        if (PrefStore.getImAuth().equals("1")) {
                            mTvToolsNewsAsk.setVisibility(View.GONE);
                        }
                        mFlToolbar.setClickable(false);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Repeated clicks on the same view id are dropped by ClickThrottle.
                if (ClickThrottle.checkRepeat(view.getId())) {
                    return;
                }
                // This page is finished before the next one opens, so moving between related
                // articles replaces the current page instead of stacking pages. The item's
                // file_type is passed along so the new page picks its own layout.
                finish();
                // The cast relies on every adapter item being a RelatedArticleItem, as
                // showComments supplies them.
                RelatedArticleInfo mRelatedArticle = ((RelatedArticleItem) adapter.getItem(position)).getRelatedArticleInfo();
                String articleId = mRelatedArticle.getArticle_id();
                String file_type = mRelatedArticle.getFile_type();
                UIHelper.toNewsArticle(NewsArticleActivity.this, articleId,"",file_type);
            }
        });

        setupPlayerAndShare();
    }

    private void setupPlayerAndShare() {
        // The player is set up only for media types. Listeners are attached after initPlayer has
        // connected the controller and the auxiliary view.
        if(fileType > 0) {
            initPlayer();
            setPlayerListeners();
            mPolyvPlayerMediaController.changeToPortrait();
        }
        // The third argument matches the button: 0 for praise and 1 for collect elsewhere in this
        // class, and 2 here for share, set to state 1.
        ButtonStateUtil.setActionFabState(NewsArticleActivity.this, mFlaArticleShare, 2, 1);
        // If the floating action menu is hidden, it is shown with animation and made visible.
        if (mRightLabels.getVisibility() == View.GONE) {
            mRightLabels.showMenu(true);
            mRightLabels.setVisibility(View.VISIBLE);
        }
    }

    private void initPlayer() {
        // Audio shows the rotating cover layout and hides the video controls; video does the
        // opposite.
        if (FILE_TYPE_AUDIO == fileType) {
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.audio_rotate_anim);
            LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运动
            rotateAnimation.setInterpolator(lin);
            mViewAudioLayout.setVisibility(View.VISIBLE);
            mPolyvPlayerMediaController.setVideoControlsVisibility(View.GONE);
        } else {
            mViewAudioLayout.setVisibility(View.GONE);
            mPolyvPlayerMediaController.setVideoControlsVisibility(View.VISIBLE);
        }

        mViewLayout.setVisibility(View.VISIBLE);
        // The controller gets the container it manages and is attached to the video view before
        // the buffering indicators are set.
        mPolyvPlayerMediaController.setViewLayout(mViewLayout);
        mPolyvVideoView.setMediaController(mPolyvPlayerMediaController);

        mPolyvAuxiliaryVideoView.setPlayerBufferingIndicator(mAuxiliaryLoadingProgress);
        mPolyvVideoView.setAuxiliaryVideoView(mPolyvAuxiliaryVideoView);
        mPolyvVideoView.setPlayerBufferingIndicator(mLoadingProgress);

        // The video size is initialised before changeToPortrait so that the portrait layout uses
        // it.
        PolyvPlayerUtils.initVideoSize(this);

        mPolyvPlayerMediaController.changeToPortrait();
    }

    private void setPlayerListeners() {
        // View-log parameters tag playback with the user id, the token and the constant
        // "AndroidApp".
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

        // Preparation is forwarded to the controller so it can update its state once the video is
        // ready.
        mPolyvVideoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mPolyvPlayerMediaController.onVideoPrepared();
            }
        });
        mPolyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // For example, status 20 shows a toast with that code, and status 60 or above is
                // only logged.
                if (status < 60) {// 播放器返回值小于60时为错误状态
                    Toast.makeText(NewsArticleActivity.this, String.format("状态错误 %d", status), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });

        // Each callback adds 5 to the brightness and clamps at 100. For example, 97 becomes 102,
        // which is clamped to 100. The end flag tells the light view whether the gesture is
        // finishing.
        mPolyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {//向上滑动增加亮度
            @Override
            public void callback(boolean start, boolean end) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", start, end, mPolyvVideoView.getBrightness()));
                int brightness = mPolyvVideoView.getBrightness() + 5;
                if (brightness > 100) {//亮度上限为100
                    brightness = 100;
                }
                mPolyvVideoView.setBrightness(brightness);
                mPolyvPlayerLightView.showBrightness(brightness, end);//提示亮度变化
            }
        });
        // Only audio reacts to play, pause and completion: the cover rotates while playing and the
        // animation is cleared on pause or completion.
        mPolyvVideoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                if(fileType == 1){
                    mIvRotataImg.clearAnimation();
                }
            }

            @Override
            public void onPlay() {
                if(fileType == 1){
                    if (rotateAnimation != null) {
                        mIvRotataImg.startAnimation(rotateAnimation);
                    } else {
                        mIvRotataImg.setAnimation(rotateAnimation);
                        mIvRotataImg.startAnimation(rotateAnimation);
                    }
                }
            }

            @Override
            public void onCompletion() {
                if(fileType == 1){
                    mIvRotataImg.clearAnimation();
                }
            }
        });

        // Each callback subtracts 5 and clamps at 0. For example, 3 becomes -2, which is clamped
        // to 0.
        mPolyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {//向下滑动降低亮度
            @Override
            public void callback(boolean start, boolean end) {
                int brightness = mPolyvVideoView.getBrightness() - 5;
                if (brightness < 0) {//亮度下线为0
                    brightness = 0;
                }
                mPolyvVideoView.setBrightness(brightness);
                mPolyvPlayerLightView.showBrightness(brightness, end);//提示亮度变化
            }
        });

        // Volume moves in steps of 10 within 0–100. For example, 95 becomes 105, which is clamped
        // to 100.
        mPolyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {//右侧向上滑动增大音量
            @Override
            public void callback(boolean start, boolean end) {
                int volume = mPolyvVideoView.getVolume() + 10;
                if (volume > 100) {//声音级别范围：0-100
                    volume = 100;
                }
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.showVolume(volume, end);//提示音量变化
            }
        });

        // Each callback subtracts 10 and clamps at 0. For example, 4 becomes -6, which is clamped
        // to 0.
        mPolyvVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {//右侧向下滑动减小音量
            @Override
            public void callback(boolean start, boolean end) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", start, end, mPolyvVideoView.getVolume()));
                int volume = mPolyvVideoView.getVolume() - 10;
                if (volume < 0) {//声音级别范围：0-100
                    volume = 0;
                }
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.showVolume(volume, end);//提示音量变化
            }
        });

        // Backward seek traced from 25000 ms: the first callback seeds 25000 and subtracts to
        // 15000, the next gives 5000, the next would give -5000 and so is stored as -1. The end
        // callback sees -1, which is non-zero, so it does not reseed; it clamps to 0, seeks to 0,
        // restarts playback if it had completed, and resets to 0.
        mPolyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {//向左滑动后退
            @Override
            public void callback(boolean start, boolean end) {
                Log.d(TAG, String.format("SwipeLeft %b %b", start, end));
                if (seekPosition == 0) {
                    seekPosition = mPolyvVideoView.getCurrentPosition();
                }
                if (end) {
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    mPolyvVideoView.seekTo(seekPosition);
                    if (mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.start();
                    }
                    seekPosition = 0;
                } else {
                    seekPosition = seekPosition - 10000;//后退10秒
                    if (seekPosition <= 0) {
                        seekPosition = -1;
                    }
                }
                mPolyvPlayerProgressView.showProgress(seekPosition, mPolyvVideoView.getDuration(), end, false);//显示调整变化
            }
        });

        // Forward seek in steps of 10000 ms, clamped to the duration. For example, with a duration
        // of 60000 and a position of 55000, the first callback seeds 55000 and gives 65000,
        // clamped to 60000. The end callback seeks there and calls start if playback had
        // completed.
        mPolyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {//向右滑动前进
            @Override
            public void callback(boolean start, boolean end) {
                Log.d(TAG, String.format("SwipeRight %b %b", start, end));
                if (seekPosition == 0) {
                    seekPosition = mPolyvVideoView.getCurrentPosition();
                }
                if (end) {
                    if (seekPosition > mPolyvVideoView.getDuration()) {
                        seekPosition = mPolyvVideoView.getDuration();
                    }
                    mPolyvVideoView.seekTo(seekPosition);
                    if (mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.start();
                    }
                    seekPosition = 0;
                } else {
                    seekPosition = seekPosition + 10000;//快进10秒
                    if (seekPosition > mPolyvVideoView.getDuration()) {
                        seekPosition = mPolyvVideoView.getDuration();
                    }
                }
                mPolyvPlayerProgressView.showProgress(seekPosition, mPolyvVideoView.getDuration(), end, true);//显示调整变化
            }
        });

        // A tap toggles the controller, but only while the player is in a playback state.
        mPolyvVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean start, boolean end) {
                if (mPolyvVideoView.isInPlaybackState()) {
                    if (mPolyvPlayerMediaController != null) {
                        if (mPolyvPlayerMediaController.isShowing()) {
                            mPolyvPlayerMediaController.hide();
                        } else {
                            mPolyvPlayerMediaController.show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showPraise(PraiseInfo mPraise) {
        ButtonStateUtil.setActionFabState(NewsArticleActivity.this, mFlaArticlePraise, 0, mPraise.getType());
    }

    @Override
    public void showRemark(RemarkInfo mRemark) {
        ButtonStateUtil.setActionFabState(NewsArticleActivity.this, mFlaArticleCollect, 1, mRemark.getType());
    }

    @Override
    protected void loadData(boolean isRefresh) {
        presenter.loadData(isRefresh);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadRelatedArticles();
            }
        }, 500);
    }

    @Override
    public void showComments(List<RelatedArticleItem> mRelatedArticlesInfo) {

        if (mRelatedArticlesInfo.isEmpty() || mRelatedArticlesInfo.size() == 0) {
        } else {
            mLvNewsArticleAuthorAbout.setVisibility(View.VISIBLE);
            adapter.updateItems(mRelatedArticlesInfo);
        }
    }

    @Override
    public void showData(Object mEntity) {
        NewsDetailInfo mArticleDetail;
        if(mEntity instanceof NewsDetailInfo){
            mArticleDetail = (NewsDetailInfo) mEntity;
            Message message = Message.obtain();
            message.what = MSG_NEWS_DETAIL;
            message.obj = mArticleDetail;
            messageHandler.sendMessage(message);
        }else if( mEntity instanceof CommonInfo){
            if(followState == 0){
                followState = 1;
            }else{
                followState = 0;
            }
            updateFollowState(followState);
        }

       showContent();
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the activity. Both the detail result and the Wi-Fi notices pass through
     * here.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On MSG_WIFI_OK, playback is restarted only for media that is not already in a
            // playback state, so regaining Wi-Fi during playback does not restart it.
            // MSG_WIFI_RETRY restarts media without that check.
            if (msg.what == MSG_WIFI_OK) {
                ToastUtils.showResId(R.string.toast_common_wifi_success);
                if(fileType != FILE_TYPE_ARTICLE && !mPolyvVideoView.isInPlaybackState()){
                    playVideo(vid,bitRate,autoPlay,autoStart);
                }
            } else if (msg.what == MSG_WIFI_RETRY) {
                ToastUtils.showResId(R.string.toast_common_wifi_success);
                if(fileType != FILE_TYPE_ARTICLE){
                    playVideo(vid,bitRate,autoPlay,autoStart);
                }
            }else if(msg.what == MSG_NEWS_DETAIL){
                NewsDetailInfo mArticleDetail = (NewsDetailInfo)msg.obj;

                if (mArticleDetail != null) {
                    mArticleDetail.getFile_type();
                    // These fields feed later actions: userId for follow and the introduction
                    // screen, vid for playVideo, roomNumber for ask, shareContent and articleTitle
                    // for share and report.
                    avatarUrl = mArticleDetail.getAvatar();
                    vid = mArticleDetail.getVid();
                    userId = mArticleDetail.getUid();
                    // Decided before the follow buttons below, which are handled only for someone
                    // else's article.
                    isOwnArticle = PrefStore.isCurrentUser(userId);

                    articleTitle = mArticleDetail.getTitle();
                    mTvNewsArticleTitle.setText(mArticleDetail.getTitle());
                    mTvNewsArticleView.setText(mArticleDetail.getView());
                    mTvNewsArticle1View.setText(mArticleDetail.getView() + "次播放");

                    if(!TextUtils.isEmpty(mArticleDetail.getNickname())){
                        mTvNewsArticleAuthorIntroduction.setText(mArticleDetail.getNickname());
                        mTvNewsArticleAuthor1Introduction.setText(mArticleDetail.getNickname());
                    }

                    String address = mArticleDetail.getBusiness();
                    if(!TextUtils.isEmpty(address)){
                        mTvNewsAddress.setText(address);
                        mTvNews1Address.setText(address);
                    }

                    /**当前文章不是本人发布*/
                    if (!isOwnArticle) {
                        // For someone else's article, the follow state comes from the detail and
                        // both follow buttons are shown in that state.
                        followState = mArticleDetail.getIs_follow();
                        mTvNewsArticleAuthorFollow.setVisibility(View.VISIBLE);
                        mTvNewsArticleAuthor1Follow.setVisibility(View.VISIBLE);
                        updateFollowState(followState);
                    }
                    roomNumber = mArticleDetail.getRoom_number();
                    fileUrl = mArticleDetail.getFile();
                    shareContent = mArticleDetail.getShare_content();

                    // The award dialog opens each time a detail arrives with a nonzero is_award.
                    int is_award = mArticleDetail.getIs_award();
                    String award_test = mArticleDetail.getAward_test();
                    String award_number = mArticleDetail.getAward_number();

                    if (is_award != 0) {
                        DialogUtils.showAwardDialog(NewsArticleActivity.this,award_number,award_test);
                    }

                    reportState = mArticleDetail.getIs_report();
                    if (reportState != 0) {
                        mTvNewsArticleReport.setText(R.string.tv_common_already_report);
                        mTvNewsArticle1Report.setText(R.string.tv_common_already_report);
                    }

                    // The praise and collect buttons start from is_zan and is_mark. Later
                    // presenter results replace these through showPraise and showRemark.
                    ButtonStateUtil.setActionFabState(NewsArticleActivity.this,mFlaArticlePraise,0,mArticleDetail.getIs_zan());

                    ButtonStateUtil.setActionFabState(NewsArticleActivity.this,mFlaArticleCollect,1,mArticleDetail.getIs_mark());

                    // When covers exist, avatarUrl is replaced with the first cover path, so the
                    // share dialog uses the cover image rather than the author's avatar, and the
                    // audio cover view shows the same image.
                    if(!mArticleDetail.getCover().isEmpty()){
                        if(mArticleDetail.getCover().size() != 0){
                            avatarUrl = mArticleDetail.getCover().get(0).getPath();
                            ImageLoader.loadImage(NewsArticleActivity.this,avatarUrl,mIvVlmsCover, ImageOptions.getOptions(2));


                        }

                    }

                    videoCover = mArticleDetail.getVideo_cover();

                    ImageLoader.loadImage(NewsArticleActivity.this, mArticleDetail.getAvatar(), mIvNewsArticleAvater, ImageOptions.getOptions(0));
                    ImageLoader.loadImage(NewsArticleActivity.this, mArticleDetail.getAvatar(), mIvNewsToolsArticleAvater, ImageOptions.getOptions(0));
                    // The logo is loaded only when a non-empty logo URL is stored.
                    if(!TextUtils.isEmpty(PrefStore.getLogo())){
                        ImageLoader.loadImage(NewsArticleActivity.this, PrefStore.getLogo(), mLogo,ImageOptions.getOptions(3));
                    }
                    mTvTitle.setText(mArticleDetail.getNickname());
                    ImageLoader.loadImage(NewsArticleActivity.this, mArticleDetail.getAvatar(), mIvNewsArticle1Avater, ImageOptions.getOptions(0));

                    // Playback starts only after vid has been set above, and it goes through the
                    // network check instead of calling playVideo directly.
                    if (fileType != FILE_TYPE_ARTICLE) {
                        checkNetworkAndPlay();
                    }

                    ViewUtils.applyThemeColor(mTvToolsNewsAsk);
                    ViewUtils.applyThemeColor(mBtNewsAsk);
                    ViewUtils.applyThemeColor(mBtNews1Ask);

                    mArticleDetail.getTypename();
                    // Both ask buttons follow the same PrefStore.getImAuth() rule as the toolbar
                    // ask button.
                    if (PrefStore.getImAuth().equals("1")) {
                        mBtNews1Ask.setVisibility(View.VISIBLE);
                        mBtNewsAsk.setVisibility(View.VISIBLE);
                    } else {
                        mBtNews1Ask.setVisibility(View.GONE);
                        mBtNewsAsk.setVisibility(View.GONE);
                    }
                    // The presenter receives the title and share content of the loaded article.
                    presenter.recordOperation(mArticleDetail.getTitle(), mArticleDetail.getShare_content());
                }
            }
        }
    };

    public void playVideo(final String vid,final int bitRate,boolean autoPlay,final boolean autoStart) {
        // Nothing happens for an empty vid or for the article type. The MSG_WIFI codes and the
        // mobile-network dialog can call this again, so each call first releases the player and
        // hides every overlay before the new vid is set.
        if (!TextUtils.isEmpty(vid)&& fileType != FILE_TYPE_ARTICLE) {
            if(fileType == FILE_TYPE_AUDIO){
                if (rotateAnimation != null) {
                    mIvRotataImg.startAnimation(rotateAnimation);
                } else {
                    mIvRotataImg.setAnimation(rotateAnimation);
                    mIvRotataImg.startAnimation(rotateAnimation);
                }
            }
            mPolyvVideoView.release();
            mPolyvPlayerMediaController.hide();
            mLoadingProgress.setVisibility(View.GONE);
            mPolyvAuxiliaryVideoView.hide();
            mAuxiliaryLoadingProgress.setVisibility(View.GONE);

            mPolyvPlayerFirstStartView.hide();
            // With autoPlay the vid goes straight to the player. Otherwise video waits for a tap
            // on the preview, and audio does nothing further.
            if (autoPlay) {
                mPolyvVideoView.setVid(vid, bitRate, autoStart);
            } else {
                if(fileType != FILE_TYPE_AUDIO) {
                    mPolyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                        @Override
                        public void onClickStart() {
                            mPolyvVideoView.setVid(vid, bitRate, autoStart);
                        }
                    });
                    mPolyvPlayerFirstStartView.show(vid);
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // Player lifecycle forwarding happens only for media types, because the player views are
        // set up only then.
        if(fileType > 0) {
            // The player is resumed only if onStop reported that it stopped playback. The
            // controller is told about every resume.
            if (wasVideoStopped) {
                mPolyvVideoView.onActivityResume();
            }
            mPolyvPlayerMediaController.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
        if(fileType > 0) {

            // Gesture state and the progress, volume and light overlays are cleared so that an
            // unfinished swipe does not remain on screen after the pause.
            mPolyvVideoView.clearGestureInfo();
            mPolyvPlayerProgressView.hide();
            mPolyvPlayerVolumeView.hide();
            mPolyvPlayerLightView.hide();
            mPolyvPlayerMediaController.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
        if(fileType > 0) {

            // The stop result is kept for onResume.
            wasVideoStopped = mPolyvVideoView.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        // The player is destroyed before the listener is unregistered and pending messages are
        // cleared, so that a late Wi-Fi or detail message cannot touch the destroyed views.
        if(fileType > 0) {
            mPolyvVideoView.destroy();
            mPolyvPlayerFirstStartView.hide();
            mPolyvPlayerMediaController.onActivityDestroy();
        }
        NetBroadcastReceiver.listeners.remove(this);
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The share SDK receives every result first, before this activity handles its own request
        // codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A report marks the article as reported. The introduction
        // screen sends back is_follow (default 0) when it returns data; otherwise the current
        // followState is simply applied again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UIHelper.REQUEST_CODE_REPORT) {
                reportState = 1;
                mTvNewsArticleReport.setText(R.string.tv_common_already_report);
                mTvNewsArticle1Report.setText(R.string.tv_common_already_report);
            }else if (requestCode == UIHelper.REQUEST_CODE_MINE_INTRODUCTION) {
                if(data != null) {
                    followState = data.getIntExtra("is_follow", 0);
                }
                updateFollowState(followState);
            }
        }
    }

    private void setupWebViewClient() {
        // When a page finishes loading, the scroll view is revealed. The request-based
        // shouldOverrideUrlLoading exists only from API 24, where it keeps every link inside this
        // WebView; on older releases the framework's String overload is used instead.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showContent();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @TargetApi(23)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
    }

    /**
     * One click handler serves the header, footer, follow, ask, report, close and floating
     * buttons, and the switch selects the action by view id.
     */
    @OnClick({2131689744, 2131690376, 2131690377, 2131690378, 2131689829, 2131689698, 2131690350, 2131690352,
            2131690401, 2131690402, 2131690328, 2131690012, 2131690346, 2131690334, 2131690337, 2131690340, 2131690329,
            2131690355, 2131690187})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar:
            case R.id.rv_news_article_author_introduction:
            case R.id.rv_news_articles_scrollview_foot:
                // An existing introduction screen in the stack is closed first, so only one is
                // open at a time.
                if (ActivityStack.getInstance().hasActivityOfClass(MineIntroductionActivity.class)) {
                    ActivityStack.getInstance().finishFirstOfClass(MineIntroductionActivity.class);
                }

                // For your own article, the introduction screen opens from the stored login info,
                // and nothing opens if there is none. For another author's article it opens for a
                // result, so a follow change comes back through onActivityResult.
                if (isOwnArticle) {
                    LoginInfo mUserInfo = PrefStore.getLoginInfo();
                    if( mUserInfo != null) {
                        UIHelper.toMineIntroduction(this, false, 0, mUserInfo.getUser_id(), mUserInfo.getAvatar_url(), mUserInfo.getNickname(), mUserInfo.getUsersex(), mUserInfo.getCity(), mUserInfo.getIntro());
                    }
                } else {
                    UIHelper.toMineIntroductionForResult(NewsArticleActivity.this,false,userId);
                }
                break;

            case R.id.iv_back:
            case R.id.iv_news_finish:
                finish();
                break;

            case R.id.tv_news_article_author_follow:
            case R.id.tv_news_article_author1_follow:
                // The current state is sent to the presenter, and the reply arrives as a
                // CommonInfo in showData, which flips the state.
                presenter.follow(userId, followState);
                break;

            case R.id.bt_news_ask:
            case R.id.bt_news1_ask:
            case R.id.tv_tools_news_ask:
               // roomNumber and articleTitle come from the detail, so they are null until
               // handleMessage has processed it.
               UIHelper.toLiveRoom(NewsArticleActivity.this,roomNumber,articleTitle);
                break;

            case R.id.tv_news_article_report:
            case R.id.tv_news_article1_report:
                // The report screen opens only while reportState is 0. Otherwise a toast says the
                // article has already been reported.
                if (reportState == 0) {
                    UIHelper.toReport(NewsArticleActivity.this,articleId,articleTitle,"",reportType);
                } else {
                    ToastUtils.show("已举报，不需要重复举报");
                }
                break;
            case R.id.fla_article_praise:
                presenter.praise();
                break;
            case R.id.fla_article_collect:
                presenter.collect();
                break;
            case R.id.fla_article_share:
                // The share link is built from the server prefix, "article" and the article id.
                // The share title is the stored slogan followed by the article title.
                String shareUrl = UrlParser.buildUrl(ApiUrls.server("http://api.newsapp.example/wap/down/"), "article", articleId);
                ShareHelper shareHelper = ShareHelper.create(NewsArticleActivity.this, articleId, "article", avatarUrl, shareContent, shareUrl, PrefStore.getSlogan() + articleTitle);
                shareHelper.showFullShareDialog();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForOrientation();
    }

    /**
     * Landscape hides everything around the player. Portrait restores the media layout (the video
     * author row and the footer) and keeps the article author block and toolbar hidden.
     */
    private void updateLayoutForOrientation() {
        if (PolyvPlayerUtils.isLandscape(this)) {
            mIvNewsFinish.setVisibility(View.GONE);
            mFlToolbar.setVisibility(View.GONE);
            mTvNewsArticleTitle.setVisibility(View.GONE);
            mRvNewsArticlesScrollviewFoot.setVisibility(View.GONE);
            mRvNewsArticleAuthorIntroduction.setVisibility(View.GONE);
            mRvNewsVideoAuthor.setVisibility(View.GONE);
        } else {
            mIvNewsFinish.setVisibility(View.VISIBLE);
            mFlToolbar.setVisibility(View.GONE);
            mTvNewsArticleTitle.setVisibility(View.VISIBLE);
            mRvNewsArticlesScrollviewFoot.setVisibility(View.VISIBLE);
            mRvNewsArticleAuthor.setVisibility(View.GONE);
            mRvNewsArticleAuthorIntroduction.setVisibility(View.GONE);
            mRvNewsVideoAuthor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On Wi-Fi playback starts immediately, and with no network a failure toast appears. On any
     * other network a dialog asks first: its first listener plays anyway and its second turns
     * Wi-Fi on, after which onNetworkChanged posts MSG_WIFI_OK once Wi-Fi is detected.
     */
    public void checkNetworkAndPlay() {
        if (NetworkUtils.getNetworkType(NewsArticleActivity.this) == NetworkUtils.NETWORK_WIFI) {
            playVideo(vid,bitRate,autoPlay,autoStart);
        } else if (NetworkUtils.getNetworkType(NewsArticleActivity.this) == NetworkUtils.NETWORK_NO) {
            ToastUtils.showResId(R.string.toast_common_net_fail);
        } else {
            DialogUtils.showMobileNetworkDialog(NewsArticleActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils.show("确定");
                    playVideo(vid,bitRate,autoPlay,autoStart);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NetworkUtils.setWifiEnabled(NewsArticleActivity.this, true);
                }
            });
        }
    }

    @Override
    public void onNetworkChanged() {
        if (NetworkUtils.getNetworkType(NewsArticleActivity.this) == NetworkUtils.NETWORK_WIFI) {
            Message message = Message.obtain();
            message.what = MSG_WIFI_OK;
            messageHandler.sendMessage(message);
        }
    }

    /**
     * The parameter hides the field of the same name. A value of 0 shows the follow label with the
     * enabled style and theme colour. Any other value shows the unfollow label with the disabled
     * style and the hint text colour on both buttons.
     */
    private void updateFollowState(int followState){
        if(followState == 0){
            mTvNewsArticleAuthor1Follow.setText(R.string.tv_common_auther_follow);
            mTvNewsArticleAuthorFollow.setText(R.string.tv_common_auther_follow);
            ViewUtils.setEnabledStyle(mTvNewsArticleAuthorFollow,true);
            ViewUtils.applyThemeColor(mTvNewsArticleAuthorFollow);
            ViewUtils.setEnabledStyle(mTvNewsArticleAuthor1Follow,true);
            ViewUtils.applyThemeColor(mTvNewsArticleAuthor1Follow);
        }else{
            ViewUtils.setEnabledStyle(mTvNewsArticleAuthorFollow,false);
            mTvNewsArticleAuthorFollow.setText(R.string.tv_common_auther_unfollow);
            mTvNewsArticleAuthorFollow.setTextColor(getResources().getColor(R.color.common_hintext_black));
            ViewUtils.setEnabledStyle(mTvNewsArticleAuthor1Follow,false);
            mTvNewsArticleAuthor1Follow.setText(R.string.tv_common_auther_unfollow);
            mTvNewsArticleAuthor1Follow.setTextColor(getResources().getColor(R.color.common_hintext_black));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean val = false;
        switch (item.getItemId()) {
            // The toolbar home item goes through onBackPressed, so it gets the same return-to-home
            // handling.
            case android.R.id.home:
                val = true;
                onBackPressed();
                break;
            default:
                val = super.onOptionsItemSelected(item);
                break;
        }

        return val;
    }
    @Override
    public void onBackPressed() {
        finish();
        if (!ActivityStack.getInstance().hasActivityOfClass(HomeActivity.class)) {
            UIHelper.toHome(NewsArticleActivity.this, PrefUtils.getString("token"));
        }
        super.onBackPressed();
    }

    private void showContent() {
        // Only an INVISIBLE scroll view is changed to VISIBLE; a GONE one stays hidden. Both the
        // end of the web page load and showData call this.
        if (mSvNewsArticle.getVisibility() == View.INVISIBLE) {
            mSvNewsArticle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back returns the player to portrait and consumes the key instead of
        // leaving the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvPlayerUtils.isLandscape(this) && mPolyvPlayerMediaController != null) {
            mPolyvPlayerMediaController.changeToPortrait();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
