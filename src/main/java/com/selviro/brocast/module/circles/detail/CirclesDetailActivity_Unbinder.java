/*
 * Looks up every required view of the circle detail screen from a source through a ButterKnife
 * Finder and stores each into the matching field of the activity, all during construction. Seven
 * views also get a debounced click listener that forwards to target.onClick, and those views are
 * kept in private fields. unbind later clears every activity field it set and detaches those seven
 * listeners.
 */
package com.selviro.brocast.module.circles.detail;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.ChatBottomView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;

public class CirclesDetailActivity_Unbinder<T extends CirclesDetailActivity> extends BaseUnbinder<T> {
  /**
   * Views that received a click listener, held only so unbind can remove it; each is the same
   * object stored in the matching target field.
   */
  private View emojiView;
  private View messEtView;
  private View sendEmojiView;
  private View lvCirclesShareView;
  private View lvCirclesCommentView;
  private View lvCirclesPraiseView;
  private View tvContainerLlView;

  /**
   * Every lookup here is required: a missing id or a view of another type throws, and the quoted
   * description string only feeds that error message. Fields are set in the order below, so a
   * failure partway leaves the earlier fields already set.
   */
  public CirclesDetailActivity_Unbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for each clickable view: findRequiredView fetches it untyped so the same object can
    // be cast into the field and also given a listener.
    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    // The emoji view is looked up once and used for the field, the private reference and the
    // listener.
    view = finder.findRequiredView(source, R.id.emoji, "field 'mEmoji' and method 'onClick'");
    target.mEmoji = finder.castView(view, R.id.emoji, "field 'mEmoji'", ImageView.class);
    emojiView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before calling doClick;
    // every clickable view shares the one target.onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The message field is cast to EditText but still routes its taps through onClick like the
    // buttons.
    view = finder.findRequiredView(source, R.id.mess_et, "field 'mMessEt' and method 'onClick'");
    target.mMessEt = finder.castView(view, R.id.mess_et, "field 'mMessEt'", EditText.class);
    messEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.send_emoji_icon, "field 'mSendEmojiIcon' and method 'onClick'");
    target.mSendEmojiIcon = finder.castView(view, R.id.send_emoji_icon, "field 'mSendEmojiIcon'", TextView.class);
    sendEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups with no listener use findRequiredViewAsType, which finds and casts in one
    // call.
    target.mTongbaoUtils = finder.findRequiredViewAsType(source, R.id.tongbao_utils, "field 'mTongbaoUtils'", LinearLayout.class);
    target.mVPager = finder.findRequiredViewAsType(source, R.id.vPager, "field 'mVPager'", ViewPager.class);
    target.mEmojiGroup = finder.findRequiredViewAsType(source, R.id.emoji_group, "field 'mEmojiGroup'", LinearLayout.class);
    target.mOtherLv = finder.findRequiredViewAsType(source, R.id.other_lv, "field 'mOtherLv'", ChatBottomView.class);
    target.mMessLv = finder.findRequiredViewAsType(source, R.id.mess_lv, "field 'mMessLv'", ListView.class);
    target.mBottomContainerLl = finder.findRequiredViewAsType(source, R.id.bottom_container_ll, "field 'mBottomContainerLl'", LinearLayout.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvCirclesCommonShare = finder.findRequiredViewAsType(source, R.id.tv_circles_common_share, "field 'mTvCirclesCommonShare'", TextView.class);
    target.mIvCirclesShare = finder.findRequiredViewAsType(source, R.id.iv_circles_share, "field 'mIvCirclesShare'", ImageButton.class);
    target.mTvCirclesShare = finder.findRequiredViewAsType(source, R.id.tv_circles_share, "field 'mTvCirclesShare'", TextView.class);
    // The share row is clickable as a whole; its icon and text views above are bound without
    // listeners of their own.
    view = finder.findRequiredView(source, R.id.lv_circles_share, "field 'mLvCirclesShare' and method 'onClick'");
    target.mLvCirclesShare = finder.castView(view, R.id.lv_circles_share, "field 'mLvCirclesShare'", RelativeLayout.class);
    lvCirclesShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCirclesCommonComment = finder.findRequiredViewAsType(source, R.id.tv_circles_common_comment, "field 'mTvCirclesCommonComment'", TextView.class);
    target.mIvCirclesComment = finder.findRequiredViewAsType(source, R.id.iv_circles_comment, "field 'mIvCirclesComment'", ImageButton.class);
    target.mTvCirclesComment = finder.findRequiredViewAsType(source, R.id.tv_circles_comment, "field 'mTvCirclesComment'", TextView.class);
    // Same pattern for the comment row: only the enclosing RelativeLayout forwards clicks.
    view = finder.findRequiredView(source, R.id.lv_circles_comment, "field 'mLvCirclesComment' and method 'onClick'");
    target.mLvCirclesComment = finder.castView(view, R.id.lv_circles_comment, "field 'mLvCirclesComment'", RelativeLayout.class);
    lvCirclesCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCirclesPraise = finder.findRequiredViewAsType(source, R.id.iv_circles_praise, "field 'mIvCirclesPraise'", ImageButton.class);
    target.mTvCirclesPraise = finder.findRequiredViewAsType(source, R.id.tv_circles_praise, "field 'mTvCirclesPraise'", TextView.class);
    // The praise row likewise takes the click on its container, not on mIvCirclesPraise.
    view = finder.findRequiredView(source, R.id.lv_circles_praise, "field 'mLvCirclesPraise' and method 'onClick'");
    target.mLvCirclesPraise = finder.castView(view, R.id.lv_circles_praise, "field 'mLvCirclesPraise'", RelativeLayout.class);
    lvCirclesPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLvCirclesButtom = finder.findRequiredViewAsType(source, R.id.lv_circles_buttom, "field 'mLvCirclesButtom'", LinearLayout.class);
    // The custom widget type is checked by the cast, so a layout using a plain view under this id
    // fails at bind time.
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayoutCompat.class);
    target.mTvCirclesStatus = finder.findRequiredViewAsType(source, R.id.tv_circles_status, "field 'mTvCirclesStatus'", TextView.class);
    target.mTvCirclesCommonView = finder.findRequiredViewAsType(source, R.id.tv_circles_common_view, "field 'mTvCirclesCommonView'", TextView.class);
    target.mIvCirclesView = finder.findRequiredViewAsType(source, R.id.iv_circles_view, "field 'mIvCirclesView'", ImageButton.class);
    target.mTvCirclesView = finder.findRequiredViewAsType(source, R.id.tv_circles_view, "field 'mTvCirclesView'", TextView.class);
    // Unlike the share, comment and praise rows, the view-count row gets no click listener.
    target.mLvCirclesView = finder.findRequiredViewAsType(source, R.id.lv_circles_view, "field 'mLvCirclesView'", RelativeLayout.class);
    target.mTvCirclesCommon1Praise = finder.findRequiredViewAsType(source, R.id.tv_circles_common1_praise, "field 'mTvCirclesCommon1Praise'", TextView.class);
    // The last of the seven clickable views; its click also goes to target.onClick.
    view = finder.findRequiredView(source, R.id.tv_container_ll, "field 'mTvContainerLl' and method 'onClick'");
    target.mTvContainerLl = finder.castView(view, R.id.tv_container_ll, "field 'mTvContainerLl'", RelativeLayout.class);
    tvContainerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup; after it every field that unbind clears has been set.
    target.mLvCirclesShareButtom = finder.findRequiredViewAsType(source, R.id.lv_circles_share_buttom, "field 'mLvCirclesShareButtom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clears below, whatever super.unbind()
    // does with this.target.
    CirclesDetailActivity target = this.target;

    // The base class is unbound first, before this class clears its own fields.
    super.unbind();

    // Every field set in the constructor is cleared, so the activity holds no views after unbind
    // and any later access to them sees null.
    target.mToolbar = null;
    target.mRvNewsList = null;
    target.mEmoji = null;
    target.mMessEt = null;
    target.mSendEmojiIcon = null;
    target.mTongbaoUtils = null;
    target.mVPager = null;
    target.mEmojiGroup = null;
    target.mOtherLv = null;
    target.mMessLv = null;
    target.mBottomContainerLl = null;
    target.mEmptyLayout = null;
    target.mTvCirclesCommonShare = null;
    target.mIvCirclesShare = null;
    target.mTvCirclesShare = null;
    target.mLvCirclesShare = null;
    target.mTvCirclesCommonComment = null;
    target.mIvCirclesComment = null;
    target.mTvCirclesComment = null;
    target.mLvCirclesComment = null;
    target.mIvCirclesPraise = null;
    target.mTvCirclesPraise = null;
    target.mLvCirclesPraise = null;
    target.mLvCirclesButtom = null;
    target.mSwipeRefresh = null;
    target.mTvCirclesStatus = null;
    target.mTvCirclesCommonView = null;
    target.mIvCirclesView = null;
    target.mTvCirclesView = null;
    target.mLvCirclesView = null;
    target.mTvCirclesCommon1Praise = null;
    target.mTvContainerLl = null;
    target.mLvCirclesShareButtom = null;

    // Each listener is removed before its view reference is dropped, since the view could
    // otherwise keep the listener, and through its captured target the activity, alive.
    emojiView.setOnClickListener(null);
    emojiView = null;
    messEtView.setOnClickListener(null);
    messEtView = null;
    sendEmojiView.setOnClickListener(null);
    sendEmojiView = null;
    lvCirclesShareView.setOnClickListener(null);
    lvCirclesShareView = null;
    lvCirclesCommentView.setOnClickListener(null);
    lvCirclesCommentView = null;
    lvCirclesPraiseView.setOnClickListener(null);
    lvCirclesPraiseView = null;
    tvContainerLlView.setOnClickListener(null);
    tvContainerLlView = null;
  }
}
