/*
 * Shows one circle post, or one comment with its replies when the intent carries a serialized
 * comment, as a header above a paged comment list. initInjector reads the intent, sets releaseType
 * and the ids, and injects the adapter. initViews then inflates the header and picks the header
 * parts, bottom bars and player setup for that releaseType. The presenter answers through
 * showData, showItems and appendItems, and showData branches on the type of the response. A
 * comment goes from the send button or enter key through sendComment to the handler, which reads
 * the reply target that commentListener stored.
 */
package com.selviro.brocast.module.circles.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.CiclesListImgAdapter;
import com.selviro.brocast.adapter.CirclesDetailListAdapter;
import com.selviro.brocast.adapter.ExpressionPagerAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.selviro.brocast.api.bean.CirclesDetailInfo;
import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.api.bean.CirclesInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.CricleCommentDetailInfo;
import com.selviro.brocast.api.bean.PraiseCommonInfo;
import com.selviro.brocast.component.DaggerCirclesDetailComponent;
import com.selviro.brocast.di.module.CirclesDetailModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.polyv.PolyvErrorMessageUtils;
import com.selviro.brocast.module.polyv.PolyvPlayerMediaController;
import com.selviro.brocast.module.share.ShareHelper;
import com.selviro.brocast.receiver.NetBroadcastReceiver;
import com.selviro.brocast.upgrade.network.NetworkUtils;
import com.selviro.brocast.utils.ColorSpanBuilder;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ExpressionViewFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UrlParser;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.widget.ChatBottomView;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.GifTextView;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;
import com.liveBrocast.player.polyvsdk.util.PolyvPlayerUtils;
import com.liveBrocast.recycler.helper.CustomLinearLayoutManager;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.umeng.socialize.UMShareAPI;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 圈子详情列表
 */
public class CirclesDetailActivity extends BaseActivity<RequestPresenter> implements View.OnClickListener, CirclesDetailView, NetBroadcastReceiver.NetworkChangeListener {

    private final static String SOCKET_SERVICE = "socket_service";
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutCompat mSwipeRefresh;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bottom_container_ll)
    LinearLayout mBottomContainerLl;
    /**
     * Filled in by the Dagger component in initInjector. Its module receives circleId,
     * commentListener and commentId, so all three must be set before that call.
     */
    @Inject
    CirclesDetailListAdapter circlesAdapter;
    @BindView(R.id.mess_et)
    EditText mMessEt;
    @BindView(R.id.emoji)
    ImageView mEmoji;
    @BindView(R.id.vPager)
    ViewPager mVPager;
    @BindView(R.id.emoji_group)
    LinearLayout mEmojiGroup;
    @BindView(R.id.mess_lv)
    ListView mMessLv;
    @BindView(R.id.other_lv)
    ChatBottomView mOtherLv;
    @BindView(R.id.tongbao_utils)
    LinearLayout mTongbaoUtils;
    @BindView(R.id.tv_container_ll)
    RelativeLayout mTvContainerLl;
    @BindView(R.id.iv_circles_view)
    ImageButton mIvCirclesView;
    @BindView(R.id.tv_circles_view)
    TextView mTvCirclesView;
    @BindView(R.id.tv_circles_common_view)
    TextView mTvCirclesCommonView;
    @BindView(R.id.lv_circles_view)
    RelativeLayout mLvCirclesView;
    @BindView(R.id.iv_circles_comment)
    ImageButton mIvCirclesComment;
    @BindView(R.id.tv_circles_comment)
    TextView mTvCirclesComment;
    @BindView(R.id.tv_circles_common_comment)
    TextView mTvCirclesCommonComment;
    @BindView(R.id.lv_circles_comment)
    RelativeLayout mLvCirclesComment;
    @BindView(R.id.iv_circles_praise)
    ImageButton mIvCirclesPraise;
    @BindView(R.id.tv_circles_praise)
    TextView mTvCirclesPraise;
    @BindView(R.id.tv_circles_common1_praise)
    TextView mTvCirclesCommon1Praise;
    @BindView(R.id.lv_circles_praise)
    RelativeLayout mLvCirclesPraise;
    @BindView(R.id.iv_circles_share)
    ImageButton mIvCirclesShare;
    @BindView(R.id.tv_circles_share)
    TextView mTvCirclesShare;
    @BindView(R.id.tv_circles_common_share)
    TextView mTvCirclesCommonShare;
    @BindView(R.id.lv_circles_share)
    RelativeLayout mLvCirclesShare;
    @BindView(R.id.lv_circles_buttom)
    LinearLayout mLvCirclesButtom;
    @BindView(R.id.lv_circles_share_buttom)
    LinearLayout mLvCirclesShareButtom;
    @BindView(R.id.send_emoji_icon)
    TextView mSendEmojiIcon;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_circles_status)
    TextView mTvCirclesStatus;
    /**
     * These player widgets are looked up only in initVideoViews, which runs only when releaseType
     * is "3". For every other type they stay null, so each lifecycle method checks releaseType
     * before touching them.
     */
    PolyvPlayerProgressView progressView;
    PolyvPlayerMediaController mediaController;
    ProgressBar loadingProgress;
    PolyvAuxiliaryVideoView auxiliaryVideoView;
    ProgressBar auxiliaryLoadingProgress;
    PolyvPlayerPreviewView previewView;
    RelativeLayout viewLayout;
    TextView cancelVideoText;
    TextView nowVideoText;
    LinearLayout wifiVideoLayout;
    FrameLayout videoFrame;
    TextView commentNumText;
    RelativeLayout shareLayout;
    ImageButton commentButton;
    ImageButton praiseButton;
    TextView praiseText;
    private List<String> expressions;
    private View headerView;
    private ImageView coverImage;


    /**
     * Comes from the "cricle_id" extra, or from the serialized comment's cricle_id in
     * comment-detail mode. It is sent as cricle_id in requests and passed to the share dialog.
     */
    private String circleId;
    private String replyNickname;
    private String replyUserId;
    private String replyCommentId;
    /**
     * Starts as "0" and is replaced in initInjector in comment-detail mode. It is sent as
     * comment_id for top-level comments and for praise requests in that mode.
     */
    private String commentId = "0";
    private String parentId = "0";
    /**
     * Holds the text being sent. The handler sets it, showData copies it into the row it adds
     * locally, and both reset it to "" afterwards.
     */
    private String inputContent;
    private String shareUserId;
    /**
     * The post type code that drives most branches. "0" means comment-detail mode and is forced by
     * initInjector; "2" shows an image grid; "3" shows a video player. It must be non-null before
     * initViews, because it is compared with equals throughout.
     */
    private String releaseType;
    private String replyContent;
    private String replyText;
    /**
     * The adapter position of the comment being replied to. showData uses it to replace that row
     * after a reply succeeds.
     */
    private int listPosition;
    /**
     * The reply count of the selected comment, taken when a reply starts. The new count written
     * after sending is this value plus one.
     */
    private int childCount;
    /**
     * The header praise count in comment-detail mode. It is loaded from the server and then moved
     * by one per praise response.
     */
    private int commentPraiseCount;
    /**
     * 1 when the author is followed, 0 otherwise. It is sent with the follow request, and the
     * local value is flipped when the CommonInfo response arrives.
     */
    private int followState;
    private String commentText;
    /**
     * True while a praise request started from a list row is pending. The PraiseCommonInfo
     * response then leaves the header buttons unchanged.
     */
    private boolean isCommentPraise;
    TextView emptyText;

    RelativeLayout avatarLayout;
    RelativeLayout commentLayout;
    LinearLayout titleLayout;
    RelativeLayout replyLayout;
    CircleImageView avatarView;
    TextView nameText;
    TextView timeText;
    TextView followText;
    TextView titleText;
    GifTextView gifText;
    /**
     * -1 means the tap was on the comment itself rather than on one of its replies. Only then does
     * onCommentClick refresh the reply target fields.
     */
    private int replyIndex;
    private int replyCount;
    /**
     * The serialized comment from the intent, present only in comment-detail mode. initViews reads
     * its children list for the toolbar title.
     */
    private CirclesDetailListInfo detailInfo;
    private String vid;

    PolyvVideoView videoView;
    ImageView logoView;
    PolyvPlayerLightView lightView;
    PolyvPlayerVolumeView volumeView;
    /**
     * 0 means no swipe seek is in progress. While swiping it holds the target time in
     * milliseconds, and -1 marks that a left swipe ran past the start.
     */
    private int seekPosition = 0;
    /**
     * The value returned by videoView.onActivityStop. onResume calls onActivityResume only when it
     * is true.
     */
    private boolean canResume = true;
    private int bitRate = PolyvBitRate.ziDong.getNum();
    /**
     * Passed to setVideo as isMustFromLocal. The vid is loaded only when it is true, so clearing
     * it resets the player without loading anything.
     */
    private boolean autoPlay = true;
    boolean forcePlay = false;
    private CirclesDetailListInfo.ChildrenListBean childrenBean;
    private List<CirclesDetailListInfo.ChildrenListBean.ListBean> childrenItems;
    /**
     * The list comment that receives a reply. showData adds the new child to it and writes it back
     * to listPosition.
     */
    private CirclesDetailListInfo selectedInfo;
    private String userId;
    private String circleContent;
    private boolean isFromMime;
    /**
     * 0 posts a top-level comment, to the post or to the comment shown in the header. 1 replies to
     * a list item chosen through commentListener.
     */
    private int replyType;
    private ArrayList<CirclesInfo> imageInfos;
    CiclesListImgAdapter imgAdapter;
    RecyclerView imageList;
    private String avatarUrl;
    private String nickname;
    private String sendTime;
    private CustomLinearLayoutManager layoutManager;
    /**
     * The comment total shown in the header. It is parsed from the server and increased by one for
     * each new top-level comment added locally.
     */
    private int circleCommentCount;
    private String shareCirclesName;

    /**
     * Dispatches on the runtime type of each presenter response. These are: post details, comment
     * details, a praise result, a follow result (CommonInfo), or a newly created comment.
     */
    @Override
    public void showData(Object data) {
        if (data instanceof CirclesDetailInfo) {
            CirclesDetailInfo circlesDetailInfo = (CirclesDetailInfo) data;
            if (circlesDetailInfo != null) {
                userId = circlesDetailInfo.getUser_id();
                avatarUrl = circlesDetailInfo.getAvatar();
                nickname = circlesDetailInfo.getNickname();
                circleContent = circlesDetailInfo.getCricle_content();
                mSwipeRefresh.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(this, circlesDetailInfo.getAvatar(), avatarView, ImageOptions.getOptions(0));
                if (!TextUtils.isEmpty(circleContent)) {
                    titleLayout.setVisibility(View.VISIBLE);
                    titleText.setText(circleContent);
                } else {
                    titleLayout.setVisibility(View.GONE);
                }
                shareUserId = circlesDetailInfo.getUser_id();
                shareUserId = circlesDetailInfo.getAvatar();
                nameText.setText(circlesDetailInfo.getNickname());
                timeText.setText(circlesDetailInfo.getSend_time());
                // Integer.valueOf throws NumberFormatException when the count is null or not
                // numeric. A count of 12 is shown as the comment label followed by 12.
                circleCommentCount = Integer.valueOf(circlesDetailInfo.getCricle_comment_counts());
                String circleCommentCountString = getString(R.string.tv_common_comment) + circleCommentCount;
                ColorSpanBuilder builder2 = new ColorSpanBuilder(this, circleCommentCountString, getString(R.string.tv_common_comment), R.color.common_text_black).build();
                commentNumText.setText(builder2.getSpannable());
                followState = circlesDetailInfo.getIs_follow();
                updateFollowButton(followText, followState);
                int isPraise = circlesDetailInfo.getIs_praise();
                // An is_praise value of 1 selects the bottom praise button. Any other value clears
                // it.
                mIvCirclesPraise.setSelected(1 == isPraise);
                //相册
                List<String> cricleFiles = circlesDetailInfo.getCricle_files();
                // Only image posts use the album. Each file URL is wrapped in a CirclesInfo, so
                // the grid adapter and the full-size photo viewer read the same imageInfos list.
                // imgAdapter exists only because initImageList ran for type "2".
                if (releaseType.equals("2")) {
                    if (cricleFiles != null && cricleFiles.size() != 0) {
                        imageInfos = new ArrayList<>();
                        if (cricleFiles != null && cricleFiles.size() != 0) {
                            for (int i = 0; i < cricleFiles.size(); i++) {
                                CirclesInfo circlesInfo = new CirclesInfo();
                                circlesInfo.setImgsrc(cricleFiles.get(i));
                                imageInfos.add(circlesInfo);
                            }
                            imgAdapter.updateItems(imageInfos);
                        }

                    }

                }
            }

        } else if (data instanceof CricleCommentDetailInfo) {
            CricleCommentDetailInfo cricleCommentDetailInfo = (CricleCommentDetailInfo) data;
            if (cricleCommentDetailInfo != null) {
                userId = cricleCommentDetailInfo.getUser_id();
                avatarUrl = cricleCommentDetailInfo.getAvatar();
                nickname = cricleCommentDetailInfo.getNickname();
                commentText = cricleCommentDetailInfo.getComment_content();
                mSwipeRefresh.setVisibility(View.VISIBLE);
                followText.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(commentText)) {
                    titleLayout.setVisibility(View.VISIBLE);
                    gifText.setVisibility(View.VISIBLE);
                    gifText.setGifText(new Handler(), commentText, false);
                } else {
                    titleLayout.setVisibility(View.GONE);
                    gifText.setVisibility(View.GONE);
                }
                nameText.setText(nickname);
                timeText.setText(cricleCommentDetailInfo.getSend_time());
                // This server count is the base that updatePraiseState moves up or down by one.
                // For example, a count of 7 becomes 8 after a successful praise.
                commentPraiseCount = Integer.valueOf(cricleCommentDetailInfo.getComment_praise_counts());
                int isPraise = cricleCommentDetailInfo.getIs_praise();
                praiseButton.setSelected(1 == isPraise);
                praiseText.setText(commentPraiseCount + "");
                ImageLoader.loadImage(this, avatarUrl, avatarView, ImageOptions.getOptions(0));
            }

        } else if (data instanceof PraiseCommonInfo) {
            PraiseCommonInfo mPraiseCommonInfo = (PraiseCommonInfo) data;
            // The header is updated only for praises started from the header or the bottom bar.
            // Praises started from list rows set isCommentPraise and are skipped here.
            if (mPraiseCommonInfo != null && !isCommentPraise) {
                //更新点赞状态
                updatePraiseState(mPraiseCommonInfo.getType());
            }
        } else if (data instanceof CommonInfo) {
            // The follow response body is not read; the local state is flipped instead. For
            // example, 0 becomes 1, and updateFollowButton then shows the followed style.
            if (followState == 0) {
                followState = 1;
            } else {
                followState = 0;
            }
            updateFollowButton(followText, followState);

        } else if (data instanceof CirclesDetailListInfo) {
            // This is the response to a sent comment, and the row is completed locally rather than
            // reloaded. The locals below shadow the fields of the same names, so the row carries
            // the current user's name, avatar and id, not the author's.
            CirclesDetailListInfo circlesDetailListInfo = (CirclesDetailListInfo) data;
            if (circlesDetailListInfo != null) {
                String userName = PrefStore.getNickname();
                String avatarUrl = PrefStore.getAvatarUrl();
                String userId = PrefStore.getUserId();
                String commentId = circlesDetailListInfo.getComment_id();
                // Comment-detail mode always takes this branch, so every comment sent there is
                // shown as a new top-level row.
                if (replyType == 0 || releaseType.equals("0")) {
                    circlesDetailListInfo.setSend_time("刚刚");
                    circlesDetailListInfo.setNickname(userName);
                    circlesDetailListInfo.setUser_id(userId);
                    circlesDetailListInfo.setComment_id(commentId);
                    circlesDetailListInfo.setAvatar(avatarUrl);
                    circlesDetailListInfo.setCricle_id(circleId);
                    circlesDetailListInfo.setComment_for_nickname(replyNickname);
                    circlesDetailListInfo.setComment_content(inputContent);
                    circlesDetailListInfo.setComment_praise_counts("0");
                    circlesDetailListInfo.setIs_praise(0);
                    circlesDetailListInfo.setChildren_list(new CirclesDetailListInfo.ChildrenListBean());
                    circlesDetailListInfo.getChildren_list().setList(new ArrayList<CirclesDetailListInfo.ChildrenListBean.ListBean>());
                    circlesAdapter.setNewComment(circlesDetailListInfo);
                    circlesAdapter.addItem(circlesDetailListInfo);
                    // Scrolls back to the top after the row is inserted. The count then grows by
                    // one, for example from 12 to 13, and the label is rebuilt.
                    mRvNewsList.smoothScrollToPosition(0);
                    circleCommentCount += 1;
                    String circleCommentCountString = getString(R.string.tv_common_comment) + circleCommentCount;
                    ColorSpanBuilder builder = new ColorSpanBuilder(this, circleCommentCountString, getString(R.string.tv_common_comment), R.color.common_text_black).build();
                    commentNumText.setText(builder.getSpannable());
                    if (emptyText.getVisibility() == View.VISIBLE) {
                        emptyText.setVisibility(View.GONE);
                    }
                    boolean isAward = circlesDetailListInfo.isIs_award();
                    String awardTest = circlesDetailListInfo.getAward_test();
                    String awardNumber = circlesDetailListInfo.getAward_number();

                    // Shows the award dialog only when the server marks this comment as earning an
                    // award.
                    if (isAward) {
                        DialogUtils.showAwardDialog(this, awardNumber, awardTest);
                    }

                } else {
                    // Without a selected comment this returns early, and the input text and hint
                    // are left as they were.
                    if (selectedInfo == null) {
                        return;
                    }
                    // A missing children list or bean is replaced by an empty one. The reply can
                    // then be stored even on a comment that had no replies.
                    childrenItems = selectedInfo.getChildren_list() == null ? null : selectedInfo.getChildren_list().getList();
                    if (childrenItems == null) {
                        childrenItems = new ArrayList<>();
                    }
                    childrenBean = selectedInfo.getChildren_list();
                    if (childrenBean == null) {
                        childrenBean = new CirclesDetailListInfo.ChildrenListBean();
                    }
                    CirclesDetailListInfo.ChildrenListBean.ListBean list = new CirclesDetailListInfo.ChildrenListBean.ListBean();
                    list.setComment_content(inputContent);
                    list.setComment_id(commentId);
                    list.setUser_id(userId);
                    list.setNickname(userName);
                    list.setComment_praise_counts("0");
                    list.setIs_praise(0);
                    // The new reply is inserted at index 0, so it is listed first. The count
                    // becomes childCount plus one, for example 3 becomes 4.
                    childrenItems.add(0, list);
                    childrenBean.setCount(childCount + 1);
                    childrenBean.setList(childrenItems);
                    selectedInfo.setChildren_list(childrenBean);
                    circlesAdapter._setItem(listPosition, selectedInfo);
                }
                // Clears the input and its reply hint, so the next message starts as a top-level
                // comment unless a row is tapped again.
                mMessEt.setText("");
                mMessEt.setHint("");
                inputContent = "";
                replyText = "";
            }
        }
    }

    @Override
    public void showItems(List<CirclesDetailListInfo> testItems) {
        // Called with the first page of comments. When hasData, stored by loadData, is true, this
        // is a refresh, so the adapter's old rows are cleared before the new ones are set.
        mSwipeRefresh.setVisibility(View.VISIBLE);
        if (emptyText.getVisibility() == View.VISIBLE) {
            emptyText.setVisibility(View.GONE);
        }
        if (hasData) {
            circlesAdapter.setRefreshing(hasData);
            circlesAdapter.cleanItems();
        }
        circlesAdapter.refreshItems(testItems);
        circlesAdapter.updateItems(testItems);
    }

    @Override
    public void appendItems(List<CirclesDetailListInfo> testItems) {
        // Called with each later page. After adding the rows it tells the adapter the load
        // finished, so scrolling can ask for the next page again.
        circlesAdapter.appendItems(testItems);
        circlesAdapter.loadComplete();
        circlesAdapter.addItems(testItems);
    }

    @Override
    public void showLoadAbnormal() {
        // Puts the adapter's load-more footer into its error state.
        circlesAdapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        // Puts the adapter's load-more footer into its no-more-data state.
        circlesAdapter.noMoreData();
    }


    @Override
    public void showEmptyView() {
        // emptyText is part of the header, so the hint appears above an empty list. Tapping it
        // starts a top-level comment.
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this makes the window background transparent as a side
        // effect.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return R.layout.activity_circles_detail;
    }

    @Override
    protected void initInjector() {
        // There are two intent shapes. A serialized comment opens comment-detail mode; otherwise
        // the circle id, vid and release type come as separate extras.
        if (getIntent().hasExtra("circlesDetailListInfo")) {
            isFromMime = getIntent().getBooleanExtra("isFormMime", false);
            detailInfo = (CirclesDetailListInfo) getIntent().getSerializableExtra("circlesDetailListInfo");
            if (isFromMime) {
                // The "isFormMime" key is read as it stands. When the given item's parent_id is
                // not "0" it is a reply, so its parent is loaded. For example, parent_id 57 gives
                // commentId "57".
                if (!(detailInfo.getParent_id() + "").equals("0")) {
                    commentId = detailInfo.getParent_id() + "";
                } else {
                    commentId = detailInfo.getComment_id();
                }
            } else {
                commentId = detailInfo.getComment_id();
            }
            circleId = detailInfo.getCricle_id();
            parentId = detailInfo.getParent_id() + "";
            userId = detailInfo.getUser_id();
            releaseType = "0";
            sendTime = detailInfo.getSend_time();
            circleContent = detailInfo.getComment_content();
            avatarUrl = detailInfo.getAvatar();
            nickname = detailInfo.getNickname();

        } else {
            circleId = getIntent().getStringExtra("cricle_id");
            vid = getIntent().getStringExtra("vid");
            releaseType = getIntent().getStringExtra("circles_release_type");
        }
        // Must run after circleId and commentId are set, because the module captures both along
        // with commentListener.
        DaggerCirclesDetailComponent.builder().
                setCirclesDetailModule(new CirclesDetailModule(this, circleId, commentListener, commentId))
                .build()
                .inject(this);
        shareCirclesName = PrefUtils.getString("shareCirclesName");
        PrefUtils.putBoolean("isShowCollect", false);
    }

    @Override
    protected void initViews() {
        if (releaseType.equals("0") && !isFromMime) {
            // The toolbar shows the reply count of the comment, for example 5 formatted into
            // tv_circles_reply_num. This needs detailInfo's children list to be non-null.
            replyCount = detailInfo.getChildren_list().getCount();
            String replyTitle = String.format(getResources().getString(R.string.tv_circles_reply_num), replyCount);
            setupToolbar(mToolbar, true, replyTitle);
        } else {
            setupToolbar(mToolbar, true, PrefUtils.getString("shareCirclesName") + (getResources().getText(R.string.tools_common_cicles_detail)));
        }
        // Wraps the injected adapter for a slide-in animation. The header is then inflated with no
        // parent and added as the adapter's header row.
        SlideInBottomAnimationAdapter mSlideInBottomAdapter = new SlideInBottomAnimationAdapter(circlesAdapter);
        layoutManager = RecyclerHelper.setupLinearRecyclerView(this, mRvNewsList, false, mSlideInBottomAdapter);
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_circles_detail_list_head, null);
        circlesAdapter.addHeaderView(headerView);
        circlesAdapter.setCircleParams(releaseType, false);
        circlesAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Each load-more event from the adapter asks the presenter for the next page. The
                // result arrives in appendItems, showNoMoreData or showLoadAbnormal.
                presenter.getMoreData();
            }
        });
        initInputView();
        // The header widgets must be found before the type branches below, which read emptyText,
        // commentLayout, shareLayout and followText.
        initHeaderViews();
        ViewUtils.applyTheme(mSendEmojiIcon);
        ViewUtils.applyThemeColor(mSendEmojiIcon);
        // Type "1" keeps the default header. Every other type without a branch here, including
        // "0", hides the comment header row and bottom buttons and shows the input bar and share
        // row.
        if (releaseType.equals("3")) {//视频
            initVideo();
            checkNetworkAndPlay();
        } else if (releaseType.equals("2")) {
            initImageList();
        } else if (!releaseType.equals("1")) {
            emptyText.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
            mLvCirclesButtom.setVisibility(View.GONE);
            mBottomContainerLl.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            followText.setVisibility(View.GONE);
        }
        // Registers for network changes; onDestroy removes this entry.
        NetBroadcastReceiver.listeners.add(this);
        mRvNewsList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh stays enabled only while the first attached row's top is not
                // above the list edge. An empty list counts as 0 and keeps it enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void loadData(boolean hasData) {
        this.hasData = hasData;
        // Posts load their details with request 2 and no params. Comment-detail mode loads the
        // parent comment with request 5 and the cricle_id and comment_id. Both then start the
        // comment list through loadData.
        if (!releaseType.equals("0")) {
            presenter.request(2, null);
        } else {
            //父评论
            clearParams();
            params.put("cricle_id", circleId);
            params.put("comment_id", commentId);
            presenter.request(5, params);
        }
        presenter.loadData(hasData);

    }

    /**
     * 初始化输入框
     */
    private void initInputView() {
        mMessEt.setHint("");//输入框提示
        //多行显示
        mMessEt.setSingleLine(false);
        mMessEt.setMaxLines(4);
        // Builds 162 face names and eight pager pages, for i from 1 to 8. Each page is built from
        // the same name list and writes its picks into mMessEt.
        expressions = ExpressionViewFactory.generateFaceNames(162);
        List<View> vList = new ArrayList<View>();
        for (int i = 1; i < 9; i++) {
            vList.add(ExpressionViewFactory.buildExpressionPage(this, i, expressions, mMessEt));
        }
        mVPager.setAdapter(new ExpressionPagerAdapter(vList));
    }

    /**
     * 隐藏底部输入框
     */
    protected void hideInputPanel() {
        // Collapses every input extra: emoji pager, extra panel, message list and soft keyboard.
        // It also resets the emoji toggle icon. The bottom bars are left as they are;
        // restoreBottomBar handles those.
        mEmojiGroup.setVisibility(View.GONE);
        mOtherLv.setVisibility(View.GONE);
        mMessLv.setVisibility(View.GONE);
        mEmoji.setBackgroundResource(R.mipmap.emoji);
        KeyboardUtils.hideKeyboard(this, mMessEt);
    }

    /**
     * 显示输入框
     */
    protected void showInputPanel() {
        // Opens the keyboard and swaps the bottom action buttons for the input row. The tappable
        // area over the list is shown so a tap there can close the input.
        KeyboardUtils.showKeyboard(this, mMessEt);
        mMessEt.setHint("");
        mLvCirclesButtom.setVisibility(View.GONE);
        mBottomContainerLl.setVisibility(View.VISIBLE);
        mTvContainerLl.setVisibility(View.VISIBLE);
    }

    /**
     * 恢复底部按钮
     */
    protected void restoreBottomBar() {
        // Outside comment-detail mode the action buttons come back and the input row hides. In
        // comment-detail mode the input row stays, because that page has no action buttons.
        if (!releaseType.equals("0")) {
            if (mBottomContainerLl.getVisibility() == View.VISIBLE) {
                mBottomContainerLl.setVisibility(View.GONE);
            }
            mLvCirclesButtom.setVisibility(View.VISIBLE);
            mTvContainerLl.setVisibility(View.GONE);
        } else { //父评论
            mBottomContainerLl.setVisibility(View.VISIBLE);
            mTvContainerLl.setVisibility(View.GONE);
        }
    }


    private void initHeaderViews() {
        // Every lookup is inside the inflated header. The listeners set below send these header
        // clicks to onClick, which tells them apart by view id.
        emptyText = (TextView) headerView.findViewById(R.id.default_bg);
        titleLayout = (LinearLayout) headerView.findViewById(R.id.lv_cicles_title);
        avatarLayout = (RelativeLayout) headerView.findViewById(R.id.rv_cicles_list_avater);
        replyLayout = (RelativeLayout) headerView.findViewById(R.id.rv_cicles_relpy_main);
        avatarView = (CircleImageView) headerView.findViewById(R.id.iv_cicles_list_avater);
        nameText = (TextView) headerView.findViewById(R.id.tv_cicles_list_name);
        timeText = (TextView) headerView.findViewById(R.id.tv_cicles_time);
        followText = (TextView) headerView.findViewById(R.id.tv_cicles_author_follow);
        titleText = (TextView) headerView.findViewById(R.id.tv_cicles_title);
        gifText = (GifTextView) headerView.findViewById(R.id.tv_cicles2_title);
        commentNumText = ((TextView) headerView.findViewById(R.id.tv_common_comment_num));
        commentLayout = (RelativeLayout) headerView.findViewById(R.id.rv_comment);
        shareLayout = (RelativeLayout) headerView.findViewById(R.id.rv_circles_detail_share);
        commentButton = (ImageButton) headerView.findViewById(R.id.iv_circles_detail_comment);
        praiseButton = (ImageButton) headerView.findViewById(R.id.ibtn_circles_common_praise);
        coverImage = (ImageView) headerView.findViewById(R.id.iv_vlms_cover);
        praiseText = ((TextView) headerView.findViewById(R.id.tv_circles_common_praise));
        timeText = (TextView) headerView.findViewById(R.id.tv_cicles_time);
        followText.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        praiseText.setOnClickListener(this);
        praiseButton.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        emptyText.setOnClickListener(this);


    }

    private void initVideo() {
        initVideoViews();
        setupVideoListeners();

    }

    private void initImageList() {
        // Sets up the three-column image grid in the header. A tap opens the full-size viewer on
        // imageInfos at the tapped position, and imageInfos stays null until showData fills it.
        imgAdapter = new CiclesListImgAdapter(this);
        imageList = (RecyclerView) headerView.findViewById(R.id.rv_image_list);
        imageList.setVisibility(View.VISIBLE);
        SlideInBottomAnimationAdapter mSlideInBottomAdapter = new SlideInBottomAnimationAdapter(imgAdapter);
        RecyclerHelper.setupGridRecyclerView(
                this,
                imageList,
                mSlideInBottomAdapter,
                3);

        imgAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                UIHelper.toBigPhoto(CirclesDetailActivity.this, imageInfos, position);
            }
        });
    }

    private void initVideoViews() {
        videoView = (PolyvVideoView) headerView.findViewById(R.id.polyv_video_view);
        logoView = (ImageView) headerView.findViewById(R.id.logo);
        lightView = (PolyvPlayerLightView) headerView.findViewById(R.id.polyv_player_light_view);
        volumeView = (PolyvPlayerVolumeView) headerView.findViewById(R.id.polyv_player_volume_view);
        progressView = (PolyvPlayerProgressView) headerView.findViewById(R.id.polyv_player_progress_view);
        mediaController = (PolyvPlayerMediaController) headerView.findViewById(R.id.polyv_player_media_controller);
        loadingProgress = (ProgressBar) headerView.findViewById(R.id.loading_progress);
        auxiliaryVideoView = (PolyvAuxiliaryVideoView) headerView.findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryLoadingProgress = (ProgressBar) headerView.findViewById(R.id.auxiliary_loading_progress);
        previewView = (PolyvPlayerPreviewView) headerView.findViewById(R.id.polyv_player_first_start_view);
        cancelVideoText = ((TextView) headerView.findViewById(R.id.tv_common_cacel_video));
        viewLayout = ((RelativeLayout) headerView.findViewById(R.id.view_layout));
        nowVideoText = ((TextView) headerView.findViewById(R.id.tv_common_now_video));
        wifiVideoLayout = ((LinearLayout) headerView.findViewById(R.id.lv_iswifi_video));
        videoFrame = ((FrameLayout) headerView.findViewById(R.id.fl_circles_video));

        // Wires the controller, auxiliary view and buffering indicators into the video view before
        // any vid is set.
        viewLayout.setVisibility(View.VISIBLE);
        mediaController.setParentLayout(viewLayout);
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        videoView.setPlayerBufferingIndicator(loadingProgress);

        cancelVideoText.setOnClickListener(this);
        nowVideoText.setOnClickListener(this);
    }


    private void setupVideoListeners() {
        mediaController.changeToPortrait();
        videoFrame.setVisibility(View.VISIBLE);
        // Passes the stored hospital id, the user token and a fixed app label to the video view as
        // its view-log parameters.
        videoView.setViewLogParam1(PrefStore.getHospitalId());
        videoView.setViewLogParam2(PrefStore.getToken());
        videoView.setViewLogParam3("AndroidApp");

        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);

        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            public void onPrepared() {
                mediaController.preparedView();
            }
        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            public void onStatus(int status) {
                // Status codes below 60 are shown to the user as a short error toast.
                if (status < 60) {
                    Toast.makeText(CirclesDetailActivity.this, String.format("状态错误 %d", status), Toast.LENGTH_SHORT).show();
                }
            }
        });
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            public boolean onVideoPlayError(int errorCode) {
                // Shows the mapped error text together with the raw code in a dialog. Returning
                // true marks the error as handled.
                String message = PolyvErrorMessageUtils.getErrorMessage(errorCode) + "(error code " + errorCode + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(CirclesDetailActivity.this);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return true;
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnErrorListener(new IPolyvOnErrorListener2() {
            public boolean onError() {
                Toast.makeText(CirclesDetailActivity.this, "视频异常，请重新播放", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            public void onShow(PolyvADMatterVO polyvADMatterVO) {
            }

            public void onClick(PolyvADMatterVO polyvADMatterVO) {
                // Ad clicks open a browser only for a non-empty address that java.net.URL accepts.
                // A malformed address returns without opening anything.
                if (!TextUtils.isEmpty(polyvADMatterVO.getAddrUrl())) {
                    try {
                        new URL(polyvADMatterVO.getAddrUrl());
                    } catch (MalformedURLException e) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(polyvADMatterVO.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean onGesture, boolean onGestureFinish) {
                // Each left-side upward step adds 5 to the brightness, capped at 100. For example,
                // 98 becomes 100 rather than 103.
                int light = videoView.getBrightness() + 5;
                if (light > 100) {
                    light = 100;
                }
                videoView.setBrightness(light);
                lightView.showBrightness(light, onGestureFinish);
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean onGesture, boolean onGestureFinish) {
                // Each downward step removes 5, floored at 0. For example, 3 becomes 0.
                int light = videoView.getBrightness() - 5;
                if (light < 0) {
                    light = 0;
                }
                videoView.setBrightness(light);
                lightView.showBrightness(light, onGestureFinish);
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean onGesture, boolean onGestureFinish) {
                // The right side adjusts volume in steps of 10, capped at 100. For example, 95
                // becomes 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.showVolume(volume, onGestureFinish);
            }
        });

        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean onGesture, boolean onGestureFinish) {
                // Volume is floored at 0, so 4 becomes 0.
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.showVolume(volume, onGestureFinish);
            }
        });

        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean onGesture, boolean onGestureFinish) {
                // The first callback of a swipe copies the current position in milliseconds,
                // because 0 means no seek is pending.
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }

                if (onGestureFinish) {
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    videoView.seekTo(seekPosition);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    seekPosition = 0;
                } else {
                    // Each step moves back 10 seconds. From 35000 it goes 25000, 15000, 5000, then
                    // -1. The -1 keeps the value off 0, so the next step does not recapture the
                    // position, and the finish step clamps it to 0.
                    seekPosition = seekPosition - 10 * 1000;
                    if (seekPosition <= 0) {
                        seekPosition = -1;
                    }
                }
                progressView.showProgress(seekPosition, videoView.getDuration(), onGestureFinish, false);
            }
        });

        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean onGesture, boolean onGestureFinish) {
                if (seekPosition == 0) {
                    // The first step of a rightward swipe copies the current position in
                    // milliseconds.
                    seekPosition = videoView.getCurrentPosition();
                }
                if (onGestureFinish) {
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                    videoView.seekTo(seekPosition);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    seekPosition = 0;
                } else {
                    // Each step moves forward 10 seconds, capped at the duration. A clip of 60000
                    // at 55000 goes to 60000. On finish, the player seeks there and restarts if it
                    // had completed.
                    seekPosition = seekPosition + 10 * 1000;
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                }
                progressView.showProgress(seekPosition, videoView.getDuration(), onGestureFinish, true);

            }
        });

        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean onGesture, boolean onGestureFinish) {
                // A tap toggles the controller only while the player is in its playback state.
                if (videoView.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_container_ll, R.id.mess_et, R.id.emoji, R.id.send_emoji_icon,
            R.id.lv_circles_share, R.id.lv_circles_comment, R.id.lv_circles_praise})
    @Override
    public void onClick(View v) {
        // Bottom-bar ids are bound through the @OnClick annotation. Header ids are bound through
        // setOnClickListener in initHeaderViews and initVideoViews.
        switch (v.getId()) {
            case R.id.emoji://选择表情
                mMessLv.setVisibility(View.GONE);
                mOtherLv.setVisibility(View.GONE);
                // The emoji button toggles between the emoji pager and the keyboard. The icon
                // shows the mode that the next tap switches to.
                if (mEmojiGroup.getVisibility() == View.GONE) {
                    mMessEt.setVisibility(View.VISIBLE);
                    mEmojiGroup.setVisibility(View.VISIBLE);
                    mEmoji.setBackgroundResource(R.mipmap.chatting_setmode_keyboard_btn_normal);
                    KeyboardUtils.hideKeyboard(this, mMessEt);
                    mTvContainerLl.setVisibility(View.VISIBLE);
                } else {
                    mEmojiGroup.setVisibility(View.GONE);
                    mEmoji.setBackgroundResource(R.mipmap.emoji);
                    KeyboardUtils.showKeyboard(this, mMessEt);
                    mTvContainerLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mess_et:
                mEmojiGroup.setVisibility(View.GONE);
                mOtherLv.setVisibility(View.GONE);
                mMessLv.setVisibility(View.GONE);
                mEmoji.setBackgroundResource(R.mipmap.emoji);
                mTvContainerLl.setVisibility(View.VISIBLE);
                break;
            case R.id.default_bg:
                replyType = 0;
                showInputPanel();
                break;
            case R.id.send_emoji_icon:
                // The trimmed text goes to sendComment. An empty or blank message shows a toast
                // instead.
                String content = mMessEt.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    sendComment(content);
                } else {
                    ToastUtils.showResId(R.string.toast_common_send_message);
                }
                break;
            case R.id.lv_circles_share:
                String shareUrl = UrlParser.buildUrl("http://share.example/wap/down/", "cricle", circleId);
                // The share text is the author's name followed by the post content, or a default
                // string when the content is empty. The title is the stored circle name followed
                // by the slogan.
                String text = !TextUtils.isEmpty(circleContent) ? circleContent : getResources().getString(R.string.tv_common_share_content);
                ShareHelper.create(this, circleId, "cricle", shareUserId, nickname + ":" + text, shareUrl, shareCirclesName + PrefStore.getSlogan()).showFullShareDialog();
                break;
            case R.id.iv_circles_detail_comment:
                replyType = 0;
                showInputPanel();
                break;
            case R.id.lv_circles_comment:
                replyType = 0;
                showInputPanel();
                break;
            case R.id.ibtn_circles_common_praise:
            case R.id.tv_circles_common_praise:
            case R.id.lv_circles_praise:
                // Clearing isCommentPraise lets the response update the header. Comment-detail
                // mode praises the shown comment with request 4; other modes praise the post with
                // request 1.
                isCommentPraise = false;
                clearParams();
                if (releaseType.equals("0")) {
                    // Comment-detail mode: the header shows a comment, so the comment is praised.
                    params.put("content_id", commentId);
                    presenter.request(4, params);
                } else {
                    params.put("cricle_id", circleId);
                    presenter.request(1, params);
                }
                break;
            case R.id.rv_cicles_list_avater:
                UIHelper.toMineIntroductionForResult(this, false, userId);

                break;
            case R.id.tv_cicles_author_follow://作者关注
                clearParams();
                params.put("user_id", userId);
                // Sends the current follow state. The CommonInfo response then flips the local
                // state.
                params.put("is_follow", followState);
                presenter.request(0, params);

                break;

            case R.id.tv_common_cacel_video://cancel video
                // Turns Wi-Fi on instead of playing on the current network. Once onNetworkChanged
                // later reports Wi-Fi, the handler starts playback.
                NetworkUtils.setWifiEnabled(this, true);
                break;
            case R.id.tv_common_now_video://play now
                // Plays on the current network right away, loading the vid because autoPlay is now
                // true.
                wifiVideoLayout.setVisibility(View.GONE);
                autoPlay = true;
                playVideoIfReady();
                break;
            case R.id.tv_container_ll:
                // A tap on the area over the list closes the input. Outside comment-detail mode
                // the input bar becomes INVISIBLE rather than GONE, and the action buttons return.
                if (!releaseType.equals("0")) {
                    if (mBottomContainerLl.getVisibility() == View.VISIBLE) {
                        mBottomContainerLl.setVisibility(View.INVISIBLE);
                        mTvContainerLl.setVisibility(View.GONE);
                    }
                    mLvCirclesButtom.setVisibility(View.VISIBLE);
                } else {
                    //父评论
                    mBottomContainerLl.setVisibility(View.VISIBLE);
                    mTvContainerLl.setVisibility(View.GONE);
                }
                break;
        }

    }

    // 屏幕旋转时调用此方法
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only video posts change layout on rotation.
        if (releaseType.equals("3")) {
            adjustForOrientation();
        }
    }

    private void adjustForOrientation() {
        // Landscape hides the toolbar, bars and header rows, hides list content, drops all margins
        // and disables pull-to-refresh. Portrait restores them with a 40dp bottom margin on the
        // list and 10dp margins around the video. An item count of 1 means only the header row, so
        // the empty hint is shown again.
        if (PolyvPlayerUtils.isLandscape(this)) {
            mediaController.changeToLandscape();
            mToolbar.setVisibility(View.GONE);
            mBottomContainerLl.setVisibility(View.GONE);
            mLvCirclesButtom.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
            replyLayout.setVisibility(View.GONE);
            circlesAdapter.setContentVisible(false);
            circlesAdapter.notifyDataSetChanged();
            circlesAdapter.noMoreViewVisibility(false);
            //setParams
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSwipeRefresh.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            mSwipeRefresh.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) videoFrame.getLayoutParams();
            layoutParams2.setMargins(0, 0, 0, 0);
            videoFrame.setLayoutParams(layoutParams2);
            mSwipeRefresh.setEnabled(false);
            if (emptyText.getVisibility() == View.VISIBLE) {
                emptyText.setVisibility(View.GONE);
            }
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            mBottomContainerLl.setVisibility(View.GONE);
            mLvCirclesButtom.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.VISIBLE);
            replyLayout.setVisibility(View.VISIBLE);
            circlesAdapter.setContentVisible(true);
            circlesAdapter.notifyDataSetChanged();
            circlesAdapter.noMoreViewVisibility(true);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSwipeRefresh.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen_40_dp));
            mSwipeRefresh.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) videoFrame.getLayoutParams();
            layoutParams2.setMargins((int) getResources().getDimension(R.dimen.dimen_10_dp), 0, (int) getResources().getDimension(R.dimen.dimen_10_dp), (int) getResources().getDimension(R.dimen.dimen_10_dp));
            videoFrame.setLayoutParams(layoutParams2);
            mSwipeRefresh.setEnabled(true);
            if (circlesAdapter.getItemCount() == 1 && emptyText.getVisibility() == View.GONE) {
                emptyText.setVisibility(View.VISIBLE);
            }
        }


    }

    public void setVideo(String vid, int bitrate, boolean isMustFromLocal, boolean isMustFromNet) {
        // An empty vid does nothing. Otherwise the player is released and its overlays hidden. The
        // vid is loaded only when isMustFromLocal is true, so on a non-Wi-Fi network the player is
        // reset and waits for the play-now tap.
        if (!TextUtils.isEmpty(vid)) {
            videoView.release();
            mediaController.hide();
            loadingProgress.setVisibility(View.GONE);
            auxiliaryVideoView.hide();
            auxiliaryLoadingProgress.setVisibility(View.GONE);
            previewView.hide();

            if (isMustFromLocal) {
                videoView.setVid(vid, bitrate, isMustFromNet);
            }
        }
    }

    public void checkNetworkAndPlay() {
        // Network type 1 loads and plays at once. No network (-1) only shows a toast. Any other type
        // prepares the player without loading the vid and shows the prompt with the cancel and
        // play-now buttons.
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_WIFI) {
            autoPlay = true;
            playVideoIfReady();
        } else if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_NO) {
            ToastUtils.showResId(R.string.toast_common_net_fail);
        } else {
            // autoPlay is cleared before the call, so setVideo resets the player but does not load
            // the vid while the prompt is shown.
            autoPlay = false;
            playVideoIfReady();
            wifiVideoLayout.setVisibility(View.VISIBLE);
        }
    }

    public void playVideoIfReady() {
        // vid is set only from the "vid" intent extra, so comment-detail mode and posts opened
        // without it never start playback.
        if (!TextUtils.isEmpty(vid)) {
            wifiVideoLayout.setVisibility(View.GONE);
            setVideo(vid, bitRate, autoPlay, forcePlay);
        }
    }

    @Override
    public void onNetworkChanged() {
        // Only a change to Wi-Fi reacts. The work is posted to the handler so it runs on the
        // thread that created it, not on the caller's thread.
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_WIFI) {
            Message msg = Message.obtain();
            msg.what = msgWifi;
            handler.sendMessage(msg);
        }
    }

    //触摸屏幕，隐藏输入框
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press outside the focused input closes the input panel and then goes through normal
        // dispatch. Other events go to the window first and fall back to onTouchEvent, the same
        // order Activity uses.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)
                    && mTvContainerLl.getVisibility() == View.VISIBLE) {
                hideInputPanel();
            }

            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResume runs only when the last onActivityStop returned true. resume runs every
        // time.
        if (releaseType.equals("3")) {
            if (canResume) {
                videoView.onActivityResume();
            }
            videoView.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (releaseType.equals("3")) {
            // Gesture state and its overlays are cleared before pausing, so a half-finished swipe
            // does not carry over.
            clearVideoGestures();
            videoView.pause();
        }
    }

    private void clearVideoGestures() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (releaseType.equals("3")) {
            // Stores whether the player can be resumed, for the next onResume.
            canResume = videoView.onActivityStop();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Player parts exist only for video posts. The listener entry is removed for every type.
        if (releaseType.equals("3")) {
            videoView.destroy();
            previewView.hide();
            mediaController.destroy();

        }
        // Removes only this activity's entry from the shared listener list.
        NetBroadcastReceiver.listeners.remove(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // For video posts, Back in landscape returns to portrait. For other types, Back closes an
        // open input and restores the bars. Either way the event is consumed, and otherwise
        // default Back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (releaseType.equals("3")) {
                if (PolyvPlayerUtils.isLandscape(this) && mediaController != null) {
                    mediaController.changeToPortrait();
                    return true;
                }
            } else {
                if (mTvContainerLl.getVisibility() == View.VISIBLE) {
                    hideInputPanel();
                    restoreBottomBar();
                    return true;
                }
            }
        }
        ret = super.onKeyDown(keyCode, event);

        return ret;
    }


    private void updateFollowButton(final TextView followButton, final int state) {
        // Posts the update to a new Handler on the calling thread, so the change applies after the
        // current message. State 1 gives the disabled style, the unfollow text and the hint
        // colour; any other value gives the enabled, themed follow style.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (1 == state) {
                    ViewUtils.setEnabledStyle(followButton, false);
                    followButton.setText(R.string.tv_common_auther_unfollow);
                    followButton.setTextColor(getResources().getColor(R.color.common_hintext_black));
                } else {
                    followButton.setText(R.string.tv_common_auther_follow);
                    ViewUtils.setEnabledStyle(followButton, true);
                    ViewUtils.applyThemeColor(followButton);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to UMShareAPI first. The profile screen can return
        // is_follow; without data the current state is kept, but the button is still redrawn.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UIHelper.REQUEST_CODE_MINE_INTRODUCTION) {
                if (data != null) {
                    followState = data.getIntExtra("is_follow", 0);
                }
                updateFollowButton(followText, followState);
            }
        }

    }

    /**
     * Message codes for the handler below: one for sending a comment, one for Wi-Fi becoming
     * connected.
     */
    private final static int msgComment = 100;
    private final static int msgWifi = 500;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == msgComment) {
                // Builds the comment request from the sent text. The request goes out as code 3,
                // and its result reaches showData as a CirclesDetailListInfo.
                clearParams();
                inputContent = (String) msg.obj;
                params.put("cricle_id", circleId);
                // A top-level comment targets the author with commentId. A reply targets
                // replyUserId. In comment-detail mode a reply still uses commentId, so it stays
                // under the shown comment; otherwise it uses the id of the selected row.
                if (replyType == 0) {
                    params.put("comment_for", userId);
                    params.put("comment_id", commentId);
                } else {
                    params.put("comment_for", replyUserId);
                    if (releaseType.equals("0")) {
                        params.put("comment_id", commentId);
                    } else {
                        params.put("comment_id", replyCommentId);
                    }
                }
                params.put("content", inputContent);
                presenter.request(3, params);
                // Closes the input right after sending. The field itself is cleared only when the
                // response arrives in showData.
                hideInputPanel();
                restoreBottomBar();

            } else if (msg.what == msgWifi)//wifi connected
            {
                ToastUtils.showResId(R.string.toast_common_wifi_success);
                // autoPlay is set so that playVideoIfReady loads the vid.
                autoPlay = true;
                // A video that is already playing is not reloaded from its start.
                if (videoView == null || !videoView.isInPlaybackState()) {
                    playVideoIfReady();
                }
            }
        }
    };

    private void updatePraiseState(int state) {
        // In comment-detail mode a state of 1 adds one and any other value removes one. For
        // example, 7 becomes 8 or 6. In other modes only the bottom praise button's selection
        // changes.
        if (releaseType.equals("0")) {
            if (1 == state) {
                commentPraiseCount = commentPraiseCount + 1;
            } else {
                commentPraiseCount = commentPraiseCount - 1;
            }
            praiseText.setText(commentPraiseCount + "");
            praiseButton.setSelected(1 == state);
        } else {
            mIvCirclesPraise.setSelected(1 == state);
        }
    }

    private void sendComment(final String context) {
        // The worker thread only posts a message. The request is built later on the handler's
        // thread, from the content captured here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = msgComment;
                msg.obj = context;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 监听回复和查看更多的回复
     */
    private CirclesDetailListAdapter.CommentListener commentListener = new CirclesDetailListAdapter.CommentListener() {
        @Override
        public void onCommentClick(int listPosition, int replyIndex, CirclesDetailListInfo selectedInfo) {
            //回复
            CirclesDetailActivity.this.listPosition = listPosition;
            //回复类型为子评论
            CirclesDetailActivity.this.replyIndex = replyIndex;
            // Every tap here is a reply, so the panel opens with the tapped comment stored as the
            // target.
            replyType = 1;
            CirclesDetailActivity.this.showInputPanel();
            CirclesDetailActivity.this.selectedInfo = selectedInfo;
            // Only a tap on the comment itself, with replyIndex -1, refreshes the reply ids, name
            // and content. For any other index the previous target and hint name are kept.
            // childCount is refreshed only outside comment-detail mode.
            if (CirclesDetailActivity.this.replyIndex == -1) {
                if (replyType == 1) {
                    replyCommentId = selectedInfo.getComment_id();
                    replyUserId = selectedInfo.getUser_id();
                    if (!releaseType.equals("0")) {
                        if (selectedInfo.getChildren_list() != null) {
                            childCount = selectedInfo.getChildren_list().getCount();
                        }
                    }
                }
                replyNickname = selectedInfo.getNickname();
                replyContent = selectedInfo.getComment_content();
            }
            // The hint shows the reply label followed by the target's nickname.
            mMessEt.setHint(getString(R.string.tv_common_reply) + replyNickname);

        }

        @Override
        public void onPraised(String commentId) {
            //点赞
            isCommentPraise = true;
            clearParams();
            params.put("content_id", commentId);
            presenter.request(4, params);
        }
    };

    /**
     * 监听键盘按下事件
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter on key-down sends the trimmed text, or shows a toast when it is empty. The
            // event is consumed either way, so no newline is typed. Other keys pass through.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                String content = mMessEt.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    sendComment(content);
                } else {
                    ToastUtils.showResId(R.string.toast_common_send_message);
                }
                return true;
            }
            return false;
        }
    };
}
