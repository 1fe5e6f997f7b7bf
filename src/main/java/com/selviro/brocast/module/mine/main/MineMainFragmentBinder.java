/*
 * Binds the views of MineMainFragment's layout to the fragment's fields and routes clicks on
 * twenty of them to the fragment's single onClick method, in the generated-binder style of
 * ButterKnife. The constructor resolves each id through the Finder against source and fails if a
 * required view is absent or of the wrong class. For each clickable view it installs a
 * DebouncingOnClickListener and keeps its own reference to that view. unbind reverses this: it
 * nulls every fragment field it set, then detaches and drops each listener it installed. Both the
 * constructor and unbind call BaseFragmentBinder first, so the base class's own binding and
 * teardown run before this class's.
 */
package com.selviro.brocast.module.mine.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;

/**
 * T is bounded by MineMainFragment so the constructor can assign the fragment's fields and call
 * its onClick directly, without casts.
 */
public class MineMainFragmentBinder<T extends MineMainFragment> extends BaseFragmentBinder<T> {
  /**
   * Each of these twenty fields holds one clickable view found in the constructor; they exist so
   * unbind can still reach that view to clear its listener after the fragment's field for the same
   * view has been nulled.
   */
  private View avatarView;
  private View attentionView;
  private View homepageView;
  private View viewpointView;
  private View videoView;
  private View collectView;
  private View friendsAttentionView;
  private View integrationView;
  private View giftExchangeView;
  private View aboutView;
  private View emailView;
  private View logoutView;
  private View systemUpdateView;
  private View messageView;
  private View circlesView;
  private View activityView;
  private View monthStatuView;
  private View leaveHospitalGuideView;
  private View signinView;
  private View toolsView;

  /**
   * target receives the views and source is what finder searches. A missing or mistyped id throws
   * at that lookup, so every field assigned before it stays set and every field after it stays
   * unset.
   */
  public MineMainFragmentBinder(final T target, Finder finder, Object source) {
    // Runs first so the base class's bindings, and the target field that unbind later reads, exist
    // before any field here is assigned.
    super(target, finder, source);

    // findRequiredViewAsType looks the id up and casts it in one step; the quoted description
    // appears only in the error raised when the id is missing or the view is not a FrameLayout.
    target.mIvMineBg = finder.findRequiredViewAsType(source, R.id.iv_mine_bg, "field 'mIvMineBg'", FrameLayout.class);
    target.mIvBtnBack1 = finder.findRequiredViewAsType(source, R.id.iv_btn_back1, "field 'mIvBtnBack1'", ImageView.class);
    // Reused scratch variable for every clickable view: it holds the uncast View so the same
    // instance can be both cast into the fragment field and given a listener.
    View view;
    // Clickable views take two steps: findRequiredView gets the plain View, then castView checks
    // its class against the field. The description names both the field and onClick, so a failure
    // points at both bindings.
    view = finder.findRequiredView(source, R.id.iv_mine_avater, "field 'mIvMineAvater' and method 'onClick'");
    target.mIvMineAvater = finder.castView(view, R.id.iv_mine_avater, "field 'mIvMineAvater'", CircleImageView.class);
    // Kept here as well as in mIvMineAvater because unbind nulls the fragment's field before it
    // removes listeners.
    avatarView = view;
    // ButterKnife's DebouncingOnClickListener shares one static flag across all instances. After a
    // click it ignores further clicks on any of these views until a reset posted to the view runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target.onClick, so the fragment must tell them
        // apart by v's id; a new clickable view also needs its id handled there.
        target.onClick(v);
      }
    });
    target.mTvMineName = finder.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mIvMineSex = finder.findRequiredViewAsType(source, R.id.iv_mine_sex, "field 'mIvMineSex'", ImageView.class);
    target.mTvMineAddress = finder.findRequiredViewAsType(source, R.id.tv_mine_address, "field 'mTvMineAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_mine_attention, "field 'mTvMineAttention' and method 'onClick'");
    target.mTvMineAttention = finder.castView(view, R.id.tv_mine_attention, "field 'mTvMineAttention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMineIntroduce = finder.findRequiredViewAsType(source, R.id.tv_mine_introduce, "field 'mTvMineIntroduce'", TextView.class);
    // This rv_ view is bound as a LinearLayout, while the other rv_ views here are RelativeLayout;
    // the layout element must be a LinearLayout or a subclass, or the type check throws.
    target.mRvMineIntroduce = finder.findRequiredViewAsType(source, R.id.rv_mine_introduce, "field 'mRvMineIntroduce'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rv_mine_personal_homepage, "field 'mRvMinePersonalHomepage' and method 'onClick'");
    target.mRvMinePersonalHomepage = finder.castView(view, R.id.rv_mine_personal_homepage, "field 'mRvMinePersonalHomepage'", RelativeLayout.class);
    homepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_viewpoint, "field 'mRvMineViewpoint' and method 'onClick'");
    target.mRvMineViewpoint = finder.castView(view, R.id.rv_mine_viewpoint, "field 'mRvMineViewpoint'", RelativeLayout.class);
    viewpointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_video, "field 'mRvMineVideo' and method 'onClick'");
    target.mRvMineVideo = finder.castView(view, R.id.rv_mine_video, "field 'mRvMineVideo'", RelativeLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_collect, "field 'mRvMineCollect' and method 'onClick'");
    target.mRvMineCollect = finder.castView(view, R.id.rv_mine_collect, "field 'mRvMineCollect'", RelativeLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_friends_attention, "field 'mRvMineFriendsAttention' and method 'onClick'");
    target.mRvMineFriendsAttention = finder.castView(view, R.id.rv_mine_friends_attention, "field 'mRvMineFriendsAttention'", RelativeLayout.class);
    friendsAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_integration, "field 'mRvMineIntegration' and method 'onClick'");
    target.mRvMineIntegration = finder.castView(view, R.id.rv_mine_integration, "field 'mRvMineIntegration'", RelativeLayout.class);
    integrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_gift_exchange, "field 'mRvMineGiftExchange' and method 'onClick'");
    target.mRvMineGiftExchange = finder.castView(view, R.id.rv_mine_gift_exchange, "field 'mRvMineGiftExchange'", RelativeLayout.class);
    giftExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_about, "field 'mRvMineAbout' and method 'onClick'");
    target.mRvMineAbout = finder.castView(view, R.id.rv_mine_about, "field 'mRvMineAbout'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_email, "field 'mRvMineEmail' and method 'onClick'");
    target.mRvMineEmail = finder.castView(view, R.id.rv_mine_email, "field 'mRvMineEmail'", RelativeLayout.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_logout, "field 'mRvMineLogout' and method 'onClick'");
    target.mRvMineLogout = finder.castView(view, R.id.rv_mine_logout, "field 'mRvMineLogout'", RelativeLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_system_update, "field 'mRvMineSystemUpdate' and method 'onClick'");
    target.mRvMineSystemUpdate = finder.castView(view, R.id.rv_mine_system_update, "field 'mRvMineSystemUpdate'", RelativeLayout.class);
    systemUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // EmptyLayout is a project widget, and the type check passes only if the layout's element is
    // that class or a subclass of it.
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvMineEmail = finder.findRequiredViewAsType(source, R.id.tv_mine_email, "field 'mTvMineEmail'", TextView.class);
    target.mTvMineSystemUpdate = finder.findRequiredViewAsType(source, R.id.tv_mine_system_update, "field 'mTvMineSystemUpdate'", TextView.class);
    target.mTvMineIntegration = finder.findRequiredViewAsType(source, R.id.tv_mine_integration, "field 'mTvMineIntegration'", TextView.class);
    target.mTvMineIntegrationArrow = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_arrow, "field 'mTvMineIntegrationArrow'", TextView.class);
    target.mTvMineMessage = finder.findRequiredViewAsType(source, R.id.tv_mine_message, "field 'mTvMineMessage'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_mine_message, "field 'mRvMineMessage' and method 'onClick'");
    target.mRvMineMessage = finder.castView(view, R.id.rv_mine_message, "field 'mRvMineMessage'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMineMessageNum = finder.findRequiredViewAsType(source, R.id.tv_mine_message_num, "field 'mTvMineMessageNum'", TextView.class);
    target.mTvMineSupply = finder.findRequiredViewAsType(source, R.id.tv_mine_supply, "field 'mTvMineSupply'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_mine_circles, "field 'mRvMineCircles' and method 'onClick'");
    target.mRvMineCircles = finder.castView(view, R.id.rv_mine_circles, "field 'mRvMineCircles'", RelativeLayout.class);
    circlesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mIvReport is bound as a TextView, so the iv_report element must be a TextView or a subclass
    // for binding to succeed.
    target.mIvReport = finder.findRequiredViewAsType(source, R.id.iv_report, "field 'mIvReport'", TextView.class);
    target.mTvMineBusiness = finder.findRequiredViewAsType(source, R.id.tv_mine_business, "field 'mTvMineBusiness'", TextView.class);
    target.mTvMineCircles = finder.findRequiredViewAsType(source, R.id.tv_mine_circles, "field 'mTvMineCircles'", TextView.class);
    target.mRvMineSex = finder.findRequiredViewAsType(source, R.id.rv_mine_sex, "field 'mRvMineSex'", RelativeLayout.class);
    target.mTvMineViewpoint = finder.findRequiredViewAsType(source, R.id.tv_mine_viewpoint, "field 'mTvMineViewpoint'", TextView.class);
    target.mTvMineVideo = finder.findRequiredViewAsType(source, R.id.tv_mine_video, "field 'mTvMineVideo'", TextView.class);
    target.mRvMineTop = finder.findRequiredViewAsType(source, R.id.rv_mine_top, "field 'mRvMineTop'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rv_mine_activity, "field 'mRvMineActivity' and method 'onClick'");
    target.mRvMineActivity = finder.castView(view, R.id.rv_mine_activity, "field 'mRvMineActivity'", RelativeLayout.class);
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The month-status text and its row are separate ids; only the row gets a click listener.
    target.mTvMineMonthStatu = finder.findRequiredViewAsType(source, R.id.tv_mine_month_statu, "field 'mTvMineMonthStatu'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_mine_month_statu, "field 'mRvMineMonthStatu' and method 'onClick'");
    target.mRvMineMonthStatu = finder.castView(view, R.id.rv_mine_month_statu, "field 'mRvMineMonthStatu'", RelativeLayout.class);
    monthStatuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_leave_hospital_guide, "field 'mRvMineLeaveHospitalGuide' and method 'onClick'");
    target.mRvMineLeaveHospitalGuide = finder.castView(view, R.id.rv_mine_leave_hospital_guide, "field 'mRvMineLeaveHospitalGuide'", RelativeLayout.class);
    leaveHospitalGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMineSignin = finder.findRequiredViewAsType(source, R.id.tv_mine_signin, "field 'mTvMineSignin'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_mine_signin, "field 'mRvMineSignin' and method 'onClick'");
    target.mRvMineSignin = finder.castView(view, R.id.rv_mine_signin, "field 'mRvMineSignin'", RelativeLayout.class);
    signinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last clickable view; toolsView is the twentieth binder reference and matches the last
    // listener cleared in unbind.
    view = finder.findRequiredView(source, R.id.rv_mine_tools, "field 'mRvMineTools' and method 'onClick'");
    target.mRvMineTools = finder.castView(view, R.id.rv_mine_tools, "field 'mRvMineTools'", RelativeLayout.class);
    toolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the clears below still reach the fragment,
    // whatever the base does with its own target field.
    MineMainFragment target = this.target;

    super.unbind();

    // Nulling every bound field stops the fragment from holding views of a destroyed hierarchy;
    // fragment code that reads these fields after unbind sees null.
    target.mIvMineBg = null;
    target.mIvBtnBack1 = null;
    target.mIvMineAvater = null;
    target.mTvMineName = null;
    target.mIvMineSex = null;
    target.mTvMineAddress = null;
    target.mTvMineAttention = null;
    target.mTvMineIntroduce = null;
    target.mRvMineIntroduce = null;
    target.mRvMinePersonalHomepage = null;
    target.mRvMineViewpoint = null;
    target.mRvMineVideo = null;
    target.mRvMineCollect = null;
    target.mRvMineFriendsAttention = null;
    target.mRvMineIntegration = null;
    target.mRvMineGiftExchange = null;
    target.mRvMineAbout = null;
    target.mRvMineEmail = null;
    target.mRvMineLogout = null;
    target.mRvMineSystemUpdate = null;
    target.mEmptyLayout = null;
    target.mTvMineEmail = null;
    target.mTvMineSystemUpdate = null;
    target.mTvMineIntegration = null;
    target.mTvMineIntegrationArrow = null;
    target.mTvMineMessage = null;
    target.mRvMineMessage = null;
    target.mTvMineMessageNum = null;
    target.mTvMineSupply = null;
    target.mRvMineCircles = null;
    target.mIvReport = null;
    target.mTvMineBusiness = null;
    target.mTvMineCircles = null;
    target.mRvMineSex = null;
    target.mTvMineViewpoint = null;
    target.mTvMineVideo = null;
    target.mRvMineTop = null;
    target.mRvMineActivity = null;
    target.mTvMineMonthStatu = null;
    target.mRvMineMonthStatu = null;
    target.mRvMineLeaveHospitalGuide = null;
    target.mTvMineSignin = null;
    target.mRvMineSignin = null;
    target.mRvMineTools = null;

    // Listeners are removed through the binder's own references because the fragment fields are
    // already null. Each anonymous listener holds target, so clearing it drops the
    // view-to-fragment link. These fields are dereferenced without null checks, so unbind must run
    // once, after a constructor that completed.
    avatarView.setOnClickListener(null);
    avatarView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    homepageView.setOnClickListener(null);
    homepageView = null;
    viewpointView.setOnClickListener(null);
    viewpointView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    friendsAttentionView.setOnClickListener(null);
    friendsAttentionView = null;
    integrationView.setOnClickListener(null);
    integrationView = null;
    giftExchangeView.setOnClickListener(null);
    giftExchangeView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    systemUpdateView.setOnClickListener(null);
    systemUpdateView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    circlesView.setOnClickListener(null);
    circlesView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    monthStatuView.setOnClickListener(null);
    monthStatuView = null;
    leaveHospitalGuideView.setOnClickListener(null);
    leaveHospitalGuideView = null;
    signinView.setOnClickListener(null);
    signinView = null;
    toolsView.setOnClickListener(null);
    // After this last pair every reference this binder kept is null, so the binder holds neither
    // views nor the listeners that point at the fragment.
    toolsView = null;
  }
}
