/*
 * Wires a lesson-on-demand activity to its layout. The constructor looks up each required view by
 * resource id in the given source through ButterKnife's Finder, casts it to the declared type and
 * stores it in a field of the target. For twenty of those views it also installs a debounced click
 * listener that forwards to the target's single onClick(View). The binder keeps its own reference
 * to every view that got a listener, so unbind can later null all target view fields and then
 * still detach each listener. Construction must happen after the layout exists in source, and
 * unbind must follow it once; between the two, the target's view fields are populated.
 */
package com.selviro.brocast.module.lesson.onDemand;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ddz.floatingactionbutton.FloatingActionButton;
import com.ddz.floatingactionbutton.FloatingActionMenu;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.module.polyv.PolyvPlayerMediaNewsController;
import com.selviro.brocast.widget.ChatBottomView;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.TextViewExpandableAnimation;
import com.liveBrocast.player.media.IjkPlayerView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;

/**
 * Generic over T so any LessonOnDemandActivity subtype can be bound. The target's view fields and
 * onClick must be visible from this package, since they are assigned and called directly.
 */
public class LessonOnDemandBinder<T extends LessonOnDemandActivity> extends BaseUnbinder<T> {
  /**
   * Each of these twenty fields holds the same View that was stored in the matching target field
   * at bind time. unbind needs them because it nulls the target fields first and then still has to
   * reach the views to clear their click listeners.
   */
  private View messEtView;
  private View emojiView;
  private View messIvView;
  private View sendEmojiIconView;
  private View btnLessonFullScreenView;
  private View tvLessonStatusView;
  private View btnLessonLiveOvertimeView;
  private View tvCommonCancelVideoView;
  private View tvCommonNowVideoView;
  private View ivNewsFinishView;
  private View btnLessonOnDemandAskView;
  private View btnLessonOnDemandIntroductionView;
  private View btnLessonOnDemandTeacherIntroductionView;
  private View lvLessonOnDemandTypeView;
  private View ivNewsArticle1AvatarView;
  private View tvNewsArticleAuthor1FollowView;
  private View btNews1AskView;
  private View flaArticlePraiseView;
  private View flaArticleCollectView;
  private View flaArticleShareView;

  /**
   * source is whatever object the Finder searches. Each lookup below throws if the id is absent or
   * the view has another type, so a layout missing any one of these ids fails construction at that
   * point. The fields bound before it stay assigned and their listeners stay set.
   */
  public LessonOnDemandBinder(final T target, Finder finder, Object source) {
    // The base class receives the same three arguments before any field is touched; the target it
    // keeps is what unbind reads back as this.target.
    super(target, finder, source);

    // Plain lookups use findRequiredViewAsType, which finds and casts in one step. The quoted
    // description only appears in the exception message when the id is missing or the cast fails,
    // so it should name the field it fills.
    target.mFlToolbar = finder.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'mFlToolbar'", FrameLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Both an IjkPlayerView and a PolyvVideoView are bound from the same layout. Nothing here
    // chooses between them, so both ids must exist in the layout for binding to succeed.
    target.mVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", IjkPlayerView.class);
    target.mPolyvVideoView = finder.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mPolyvVideoView'", PolyvVideoView.class);
    target.mLogo = finder.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mPolyvPlayerLightView = finder.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mPolyvPlayerLightView'", PolyvPlayerLightView.class);
    target.mPolyvPlayerVolumeView = finder.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mPolyvPlayerVolumeView'", PolyvPlayerVolumeView.class);
    target.mPolyvPlayerProgressView = finder.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mPolyvPlayerProgressView'", PolyvPlayerProgressView.class);
    target.mLoadingProgress = finder.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    target.mPolyvAuxiliaryVideoView = finder.findRequiredViewAsType(source, R.id.polyv_auxiliary_video_view, "field 'mPolyvAuxiliaryVideoView'", PolyvAuxiliaryVideoView.class);
    target.mAuxiliaryLoadingProgress = finder.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'mAuxiliaryLoadingProgress'", ProgressBar.class);
    target.mPolyvPlayerFirstStartView = finder.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'mPolyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
    target.mViewLayout = finder.findRequiredViewAsType(source, R.id.view_layout, "field 'mViewLayout'", RelativeLayout.class);
    target.mFlFullScreen = finder.findRequiredViewAsType(source, R.id.fl_full_screen, "field 'mFlFullScreen'", FrameLayout.class);
    target.mLayoutLessonOnDemand = finder.findRequiredViewAsType(source, R.id.layout_lesson_on_demand, "field 'mLayoutLessonOnDemand'", LinearLayout.class);
    target.mRvChatList = finder.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChatList'", RecyclerView.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mVoiceIv = finder.findRequiredViewAsType(source, R.id.voice_iv, "field 'mVoiceIv'", ImageView.class);
    // A single local is reused for every clickable view. It is assigned by findRequiredView, cast
    // into the target field, remembered in a private field and given a listener, in that order,
    // before the next lookup overwrites it.
    View view;
    // Clickable views are found and cast in two separate calls so the uncast View can be kept for
    // listener handling. The description names both the field and onClick, so a failure message
    // points to either use.
    view = finder.findRequiredView(source, R.id.mess_et, "field 'mMessEt' and method 'onClick'");
    target.mMessEt = finder.castView(view, R.id.mess_et, "field 'mMessEt'", EditText.class);
    // Storing the uncast reference here is what lets unbind detach the listener after
    // target.mMessEt has already been set to null.
    messEtView = view;
    // DebouncingOnClickListener ignores a click while a previous one is still pending. Its enabled
    // flag is static, shared by all instances, and only reset by a runnable posted to the clicked
    // view. So two rapid taps on different clickable views of this screen yield only the first
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same target.onClick, so the activity can tell the views
        // apart only through v. The anonymous class captures target, which keeps the activity
        // reachable from this view until unbind clears the listener.
        target.onClick(v);
      }
    });
    // Same four-step pattern as the message field above. Any new clickable view needs a private
    // field here and a matching clear-and-null pair at the end of unbind, or its listener keeps a
    // reference to the target after unbinding.
    view = finder.findRequiredView(source, R.id.emoji, "field 'mEmoji' and method 'onClick'");
    target.mEmoji = finder.castView(view, R.id.emoji, "field 'mEmoji'", ImageView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mess_iv, "field 'mMessIv' and method 'onClick'");
    target.mMessIv = finder.castView(view, R.id.mess_iv, "field 'mMessIv'", ImageView.class);
    messIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views between the clickable ones need no private field, because unbind only
    // sets their target fields to null.
    target.mTongbaoUtils = finder.findRequiredViewAsType(source, R.id.tongbao_utils, "field 'mTongbaoUtils'", LinearLayout.class);
    target.mVPager = finder.findRequiredViewAsType(source, R.id.vPager, "field 'mVPager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.send_emoji_icon, "field 'mSendEmojiIcon' and method 'onClick'");
    target.mSendEmojiIcon = finder.castView(view, R.id.send_emoji_icon, "field 'mSendEmojiIcon'", TextView.class);
    sendEmojiIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEmojiGroup = finder.findRequiredViewAsType(source, R.id.emoji_group, "field 'mEmojiGroup'", LinearLayout.class);
    target.mOtherLv = finder.findRequiredViewAsType(source, R.id.other_lv, "field 'mOtherLv'", ChatBottomView.class);
    target.mMessLv = finder.findRequiredViewAsType(source, R.id.mess_lv, "field 'mMessLv'", ListView.class);
    target.mBottomContainerLl = finder.findRequiredViewAsType(source, R.id.bottom_container_ll, "field 'mBottomContainerLl'", LinearLayout.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mViewLiveLayout = finder.findRequiredViewAsType(source, R.id.view_live_layout, "field 'mViewLiveLayout'", RelativeLayout.class);
    // The media controller is cast to a project class, so the layout element under this id must be
    // that class or a subclass for the cast to succeed.
    target.mPolyvPlayerMediaController = finder.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mPolyvPlayerMediaController'", PolyvPlayerMediaNewsController.class);
    target.mConvenientBanner1 = finder.findRequiredViewAsType(source, R.id.convenientBanner1, "field 'mConvenientBanner1'", ConvenientBanner.class);
    target.mConvenientBanner2 = finder.findRequiredViewAsType(source, R.id.convenientBanner2, "field 'mConvenientBanner2'", ConvenientBanner.class);
    view = finder.findRequiredView(source, R.id.btn_lesson_full_screen, "field 'mBtnLessonFullScreen' and method 'onClick'");
    target.mBtnLessonFullScreen = finder.castView(view, R.id.btn_lesson_full_screen, "field 'mBtnLessonFullScreen'", ImageView.class);
    btnLessonFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutTongbaoRl = finder.findRequiredViewAsType(source, R.id.layout_tongbao_rl, "field 'mLayoutTongbaoRl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_lesson_status, "field 'mTvLessonStatus' and method 'onClick'");
    target.mTvLessonStatus = finder.castView(view, R.id.tv_lesson_status, "field 'mTvLessonStatus'", TextView.class);
    tvLessonStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLvVideo = finder.findRequiredViewAsType(source, R.id.lv_video, "field 'mLvVideo'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_lesson_live_overtime, "field 'mBtnLessonLiveOvertime' and method 'onClick'");
    target.mBtnLessonLiveOvertime = finder.castView(view, R.id.btn_lesson_live_overtime, "field 'mBtnLessonLiveOvertime'", Button.class);
    btnLessonLiveOvertimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvLessonLiveOvertime = finder.findRequiredViewAsType(source, R.id.rv_lesson_live_overtime, "field 'mRvLessonLiveOvertime'", RelativeLayout.class);
    // The id and target field are spelled tv_common_cacel_video and mTvCommonCacelVideo, while the
    // private holder is tvCommonCancelVideoView; a search for one spelling will not find the
    // other.
    view = finder.findRequiredView(source, R.id.tv_common_cacel_video, "field 'mTvCommonCacelVideo' and method 'onClick'");
    target.mTvCommonCacelVideo = finder.castView(view, R.id.tv_common_cacel_video, "field 'mTvCommonCacelVideo'", TextView.class);
    tvCommonCancelVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_common_now_video, "field 'mTvCommonNowVideo' and method 'onClick'");
    target.mTvCommonNowVideo = finder.castView(view, R.id.tv_common_now_video, "field 'mTvCommonNowVideo'", TextView.class);
    tvCommonNowVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLvIswifiVideo = finder.findRequiredViewAsType(source, R.id.lv_iswifi_video, "field 'mLvIswifiVideo'", LinearLayout.class);
    target.mFlCirclesVideo = finder.findRequiredViewAsType(source, R.id.fl_circles_video, "field 'mFlCirclesVideo'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_news_finish, "field 'mIvNewsFinish' and method 'onClick'");
    target.mIvNewsFinish = finder.castView(view, R.id.iv_news_finish, "field 'mIvNewsFinish'", ImageView.class);
    ivNewsFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ask, introduction and teacher-introduction buttons and the type container below all
    // share onClick, so which of them was tapped is known to the activity only from v.
    view = finder.findRequiredView(source, R.id.btn_lesson_on_demand_ask, "field 'mBtnLessonOnDemandAsk' and method 'onClick'");
    target.mBtnLessonOnDemandAsk = finder.castView(view, R.id.btn_lesson_on_demand_ask, "field 'mBtnLessonOnDemandAsk'", Button.class);
    btnLessonOnDemandAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_lesson_on_demand_introduction, "field 'mBtnLessonOnDemandIntroduction' and method 'onClick'");
    target.mBtnLessonOnDemandIntroduction = finder.castView(view, R.id.btn_lesson_on_demand_introduction, "field 'mBtnLessonOnDemandIntroduction'", Button.class);
    btnLessonOnDemandIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_lesson_on_demand_teacher_introduction, "field 'mBtnLessonOnDemandTeacherIntroduction' and method 'onClick'");
    target.mBtnLessonOnDemandTeacherIntroduction = finder.castView(view, R.id.btn_lesson_on_demand_teacher_introduction, "field 'mBtnLessonOnDemandTeacherIntroduction'", Button.class);
    btnLessonOnDemandTeacherIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A LinearLayout is the click target here, so taps inside that container that its children do
    // not consume themselves reach onClick with the container as v.
    view = finder.findRequiredView(source, R.id.lv_lesson_on_demand_Type, "field 'mLvLessonOnDemandType' and method 'onClick'");
    target.mLvLessonOnDemandType = finder.castView(view, R.id.lv_lesson_on_demand_Type, "field 'mLvLessonOnDemandType'", LinearLayout.class);
    lvLessonOnDemandTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLvLessonLiveOvertime = finder.findRequiredViewAsType(source, R.id.lv_lesson_live_overtime, "field 'mLvLessonLiveOvertime'", RelativeLayout.class);
    target.mIntroductionUnselected = finder.findRequiredViewAsType(source, R.id.introductionUnselected, "field 'mIntroductionUnselected'", TextView.class);
    target.mIntroductionSelected = finder.findRequiredViewAsType(source, R.id.introductionSelected, "field 'mIntroductionSelected'", TextView.class);
    target.mRvLessonOnDemandType = finder.findRequiredViewAsType(source, R.id.rv_lesson_on_demand_Type, "field 'mRvLessonOnDemandType'", RelativeLayout.class);
    // The avatar is cast to CircleImageView. If the layout holds a plain ImageView under this id,
    // castView throws even though findRequiredView succeeded.
    view = finder.findRequiredView(source, R.id.iv_news_article1_avater, "field 'mIvNewsArticle1Avater' and method 'onClick'");
    target.mIvNewsArticle1Avater = finder.castView(view, R.id.iv_news_article1_avater, "field 'mIvNewsArticle1Avater'", CircleImageView.class);
    ivNewsArticle1AvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNewsArticleAuthor1IntroductionCenter = finder.findRequiredViewAsType(source, R.id.tv_news_article_author1_introduction_center, "field 'mTvNewsArticleAuthor1IntroductionCenter'", TextView.class);
    target.mTvNewsArticleAuthor1Introduction = finder.findRequiredViewAsType(source, R.id.tv_news_article_author1_introduction, "field 'mTvNewsArticleAuthor1Introduction'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_news_article_author1_follow, "field 'mTvNewsArticleAuthor1Follow' and method 'onClick'");
    target.mTvNewsArticleAuthor1Follow = finder.castView(view, R.id.tv_news_article_author1_follow, "field 'mTvNewsArticleAuthor1Follow'", TextView.class);
    tvNewsArticleAuthor1FollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNews1Address = finder.findRequiredViewAsType(source, R.id.tv_news1_address, "field 'mTvNews1Address'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_news1_ask, "field 'mBtNews1Ask' and method 'onClick'");
    target.mBtNews1Ask = finder.castView(view, R.id.bt_news1_ask, "field 'mBtNews1Ask'", Button.class);
    btNews1AskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvNewsArticlesScrollviewFoot = finder.findRequiredViewAsType(source, R.id.rv_news_articles_scrollview_foot, "field 'mRvNewsArticlesScrollviewFoot'", RelativeLayout.class);
    // mTvExpand and mTvExpand1 are two distinct TextViewExpandableAnimation views bound from
    // separate ids; the second is the last view bound, after the floating action menu.
    target.mTvExpand = finder.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextViewExpandableAnimation.class);
    target.mTvLessonRelease = finder.findRequiredViewAsType(source, R.id.tv_lesson_release, "field 'mTvLessonRelease'", TextView.class);
    target.mTvLessonTotalTime = finder.findRequiredViewAsType(source, R.id.tv_lesson_total_time, "field 'mTvLessonTotalTime'", TextView.class);
    target.mRvLessonRelease = finder.findRequiredViewAsType(source, R.id.rv_lesson_release, "field 'mRvLessonRelease'", RelativeLayout.class);
    target.mSlview = finder.findRequiredViewAsType(source, R.id.slview, "field 'mSlview'", ScrollView.class);
    target.mTvNewsArticleTitle = finder.findRequiredViewAsType(source, R.id.tv_news_article_title, "field 'mTvNewsArticleTitle'", TextView.class);
    target.mTvNewsArticleAuthorAbout = finder.findRequiredViewAsType(source, R.id.tv_news_article_author_about, "field 'mTvNewsArticleAuthorAbout'", TextView.class);
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mLvNewsArticleAuthorAbout = finder.findRequiredViewAsType(source, R.id.lv_news_article_author_about, "field 'mLvNewsArticleAuthorAbout'", LinearLayout.class);
    // The three floating action buttons for praise, collect and share each get their own listener.
    // Their enclosing menu mRightLabels is bound without one, so tapping the menu itself does not
    // reach onClick through this binder.
    view = finder.findRequiredView(source, R.id.fla_article_praise, "field 'mFlaArticlePraise' and method 'onClick'");
    target.mFlaArticlePraise = finder.castView(view, R.id.fla_article_praise, "field 'mFlaArticlePraise'", FloatingActionButton.class);
    flaArticlePraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fla_article_collect, "field 'mFlaArticleCollect' and method 'onClick'");
    target.mFlaArticleCollect = finder.castView(view, R.id.fla_article_collect, "field 'mFlaArticleCollect'", FloatingActionButton.class);
    flaArticleCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fla_article_share, "field 'mFlaArticleShare' and method 'onClick'");
    target.mFlaArticleShare = finder.castView(view, R.id.fla_article_share, "field 'mFlaArticleShare'", FloatingActionButton.class);
    flaArticleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRightLabels = finder.findRequiredViewAsType(source, R.id.right_labels, "field 'mRightLabels'", FloatingActionMenu.class);
    target.mTvExpand1 = finder.findRequiredViewAsType(source, R.id.tv_expand1, "field 'mTvExpand1'", TextViewExpandableAnimation.class);
  }

  /**
   * Releases the bindings in two passes. First every target view field is set to null, then each
   * view held here has its click listener removed and its reference dropped. It must run once per
   * completed construction: the private fields are dereferenced without null checks and are null
   * after the first call.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the nulling below still has it
    // whatever the base class does with its own reference.
    T target = this.target;
    // The base class is unwound before the fields are cleared; if it touches the target's views,
    // they are still set at that point.
    super.unbind();

    // Nulling drops the target's references to the views so it no longer holds the layout after
    // unbinding. Any field added to the constructor needs a matching line here, and activity code
    // that runs after unbind must expect these fields to be null.
    target.mFlToolbar = null;
    target.mToolbar = null;
    target.mVideoPlayer = null;
    target.mPolyvVideoView = null;
    target.mLogo = null;
    target.mPolyvPlayerLightView = null;
    target.mPolyvPlayerVolumeView = null;
    target.mPolyvPlayerProgressView = null;
    target.mLoadingProgress = null;
    target.mPolyvAuxiliaryVideoView = null;
    target.mAuxiliaryLoadingProgress = null;
    target.mPolyvPlayerFirstStartView = null;
    target.mViewLayout = null;
    target.mFlFullScreen = null;
    target.mLayoutLessonOnDemand = null;
    target.mRvChatList = null;
    target.mSwipeRefresh = null;
    target.mVoiceIv = null;
    // mMessEt and the other clickable fields are nulled here like the rest. Their listeners are
    // still attached at this point and are removed only in the second pass below.
    target.mMessEt = null;
    target.mEmoji = null;
    target.mMessIv = null;
    target.mTongbaoUtils = null;
    target.mVPager = null;
    target.mSendEmojiIcon = null;
    target.mEmojiGroup = null;
    target.mOtherLv = null;
    target.mMessLv = null;
    target.mBottomContainerLl = null;
    target.mEmptyLayout = null;
    target.mViewLiveLayout = null;
    target.mPolyvPlayerMediaController = null;
    target.mConvenientBanner1 = null;
    target.mConvenientBanner2 = null;
    target.mBtnLessonFullScreen = null;
    target.mLayoutTongbaoRl = null;
    target.mTvLessonStatus = null;
    target.mLvVideo = null;
    target.mBtnLessonLiveOvertime = null;
    target.mRvLessonLiveOvertime = null;
    target.mTvCommonCacelVideo = null;
    target.mTvCommonNowVideo = null;
    target.mLvIswifiVideo = null;
    target.mFlCirclesVideo = null;
    target.mIvNewsFinish = null;
    target.mBtnLessonOnDemandAsk = null;
    target.mBtnLessonOnDemandIntroduction = null;
    target.mBtnLessonOnDemandTeacherIntroduction = null;
    target.mLvLessonOnDemandType = null;
    target.mLvLessonLiveOvertime = null;
    target.mIntroductionUnselected = null;
    target.mIntroductionSelected = null;
    target.mRvLessonOnDemandType = null;
    target.mIvNewsArticle1Avater = null;
    target.mTvNewsArticleAuthor1IntroductionCenter = null;
    target.mTvNewsArticleAuthor1Introduction = null;
    target.mTvNewsArticleAuthor1Follow = null;
    target.mTvNews1Address = null;
    target.mBtNews1Ask = null;
    target.mRvNewsArticlesScrollviewFoot = null;
    target.mTvExpand = null;
    target.mTvLessonRelease = null;
    target.mTvLessonTotalTime = null;
    target.mRvLessonRelease = null;
    target.mSlview = null;
    target.mTvNewsArticleTitle = null;
    target.mTvNewsArticleAuthorAbout = null;
    target.mRvNewsList = null;
    target.mLvNewsArticleAuthorAbout = null;
    target.mFlaArticlePraise = null;
    target.mFlaArticleCollect = null;
    target.mFlaArticleShare = null;
    target.mRightLabels = null;
    target.mTvExpand1 = null;

    // Each listener is cleared before its private reference is nulled, since that reference is the
    // only handle left. Removing the listener drops the anonymous instance and with it the view's
    // hold on target.
    messEtView.setOnClickListener(null);
    messEtView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    messIvView.setOnClickListener(null);
    messIvView = null;
    sendEmojiIconView.setOnClickListener(null);
    sendEmojiIconView = null;
    btnLessonFullScreenView.setOnClickListener(null);
    btnLessonFullScreenView = null;
    tvLessonStatusView.setOnClickListener(null);
    tvLessonStatusView = null;
    btnLessonLiveOvertimeView.setOnClickListener(null);
    btnLessonLiveOvertimeView = null;
    tvCommonCancelVideoView.setOnClickListener(null);
    tvCommonCancelVideoView = null;
    tvCommonNowVideoView.setOnClickListener(null);
    tvCommonNowVideoView = null;
    ivNewsFinishView.setOnClickListener(null);
    ivNewsFinishView = null;
    btnLessonOnDemandAskView.setOnClickListener(null);
    btnLessonOnDemandAskView = null;
    btnLessonOnDemandIntroductionView.setOnClickListener(null);
    btnLessonOnDemandIntroductionView = null;
    btnLessonOnDemandTeacherIntroductionView.setOnClickListener(null);
    btnLessonOnDemandTeacherIntroductionView = null;
    lvLessonOnDemandTypeView.setOnClickListener(null);
    lvLessonOnDemandTypeView = null;
    ivNewsArticle1AvatarView.setOnClickListener(null);
    ivNewsArticle1AvatarView = null;
    tvNewsArticleAuthor1FollowView.setOnClickListener(null);
    tvNewsArticleAuthor1FollowView = null;
    btNews1AskView.setOnClickListener(null);
    btNews1AskView = null;
    flaArticlePraiseView.setOnClickListener(null);
    flaArticlePraiseView = null;
    flaArticleCollectView.setOnClickListener(null);
    flaArticleCollectView = null;
    // The last pair matches the last clickable view bound in the constructor. The pairs follow the
    // constructor's binding order, which makes a missing pair easy to spot when views are added.
    flaArticleShareView.setOnClickListener(null);
    flaArticleShareView = null;
  }
}
