/*
 * Binds the live-lesson screen's views to fields of a LessonLiveActivity and sends clicks on five
 * of them to the activity's onClick, then undoes both in unbind(). The constructor looks up each
 * id through the Finder and casts it to the field's type. The views that also take clicks are kept
 * in fields here so that unbind() can detach their listeners. Every lookup is a required one, so
 * the layout must already contain all these ids when the binding is constructed.
 */
package com.selviro.brocast.module.lesson.live;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.EmptyLayout;
import com.netease.vcloud.video.render.NeteaseView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class LessonLiveBinding<T extends LessonLiveActivity> extends BaseUnbinder<T> {
  /**
   * These hold the five views that received click listeners. unbind() uses them to remove those
   * listeners after it has nulled the activity's own fields.
   */
  private View recordView;
  private View playView;
  private View fullScreenView;
  private View addPptView;
  private View overtimeView;

  public LessonLiveBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The quoted text only names the field in the error raised when the id is missing from source.
    // It has no effect on a successful lookup.
    target.mFlToolbar = finder.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'mFlToolbar'", FrameLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSlidingLayout = finder.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mIcLessonArrow = finder.findRequiredViewAsType(source, R.id.ic_lesson_arrow, "field 'mIcLessonArrow'", ImageView.class);
    target.mTvLessonLiveingStartTime = finder.findRequiredViewAsType(source, R.id.tv_lesson_liveing_start_time, "field 'mTvLessonLiveingStartTime'", TextView.class);
    // A clickable view takes two steps. findRequiredView fetches the plain View, castView checks
    // it against the field's type, and the uncast reference is kept here for unbind().
    View recordView = finder.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onClick'");
    target.mRecord = finder.castView(recordView, R.id.record, "field 'mRecord'", ImageButton.class);
    this.recordView = recordView;
    // The library listener filters rapid repeat clicks and then forwards to the activity's single
    // onClick. That method must tell the five views apart by the clicked view it receives.
    recordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View playView = finder.findRequiredView(source, R.id.play, "field 'mPlay' and method 'onClick'");
    target.mPlay = finder.castView(playView, R.id.play, "field 'mPlay'", ImageButton.class);
    this.playView = playView;
    playView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mVideoview = finder.findRequiredViewAsType(source, R.id.videoview, "field 'mVideoview'", NeteaseView.class);
    View fullScreenView = finder.findRequiredView(source, R.id.btn_lesson_full_screen, "field 'mBtnLessonFullScreen' and method 'onClick'");
    target.mBtnLessonFullScreen = finder.castView(fullScreenView, R.id.btn_lesson_full_screen, "field 'mBtnLessonFullScreen'", ImageView.class);
    this.fullScreenView = fullScreenView;
    fullScreenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mFlFullScreen = finder.findRequiredViewAsType(source, R.id.fl_full_screen, "field 'mFlFullScreen'", FrameLayout.class);
    target.mTvLessonAddPpt = finder.findRequiredViewAsType(source, R.id.tv_lesson_add_ppt, "field 'mTvLessonAddPpt'", ImageView.class);
    // The click listener goes on the RelativeLayout container rv_lesson_add_ppt, not on the
    // ImageView bound just above.
    View addPptView = finder.findRequiredView(source, R.id.rv_lesson_add_ppt, "field 'mRvLessonAddPpt' and method 'onClick'");
    target.mRvLessonAddPpt = finder.castView(addPptView, R.id.rv_lesson_add_ppt, "field 'mRvLessonAddPpt'", RelativeLayout.class);
    this.addPptView = addPptView;
    addPptView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mConvenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mRvLessonArrow = finder.findRequiredViewAsType(source, R.id.rv_lesson_arrow, "field 'mRvLessonArrow'", RelativeLayout.class);
    target.mLvLessonArrow = finder.findRequiredViewAsType(source, R.id.lv_lesson_arrow, "field 'mLvLessonArrow'", LinearLayout.class);
    target.mTvLessonStatus = finder.findRequiredViewAsType(source, R.id.tv_lesson_status, "field 'mTvLessonStatus'", TextView.class);
    target.mLvLiveingHead = finder.findRequiredViewAsType(source, R.id.lv_liveing_head, "field 'mLvLiveingHead'", LinearLayout.class);
    target.mTvLessonLiveOvertime = finder.findRequiredViewAsType(source, R.id.tv_lesson_live_overtime, "field 'mTvLessonLiveOvertime'", TextView.class);
    // The overtime button is the last of the five clicked views; the TextView above and the
    // RelativeLayout below are bound without listeners.
    View overtimeView = finder.findRequiredView(source, R.id.btn_lesson_live_overtime, "field 'mBtnLessonLiveOvertime' and method 'onClick'");
    target.mBtnLessonLiveOvertime = finder.castView(overtimeView, R.id.btn_lesson_live_overtime, "field 'mBtnLessonLiveOvertime'", Button.class);
    this.overtimeView = overtimeView;
    overtimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRvLessonLiveOvertime = finder.findRequiredViewAsType(source, R.id.rv_lesson_live_overtime, "field 'mRvLessonLiveOvertime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(). The field clearing below then keeps
    // the activity reference, whatever the base class does with its own copy.
    T target = this.target;

    super.unbind();

    // Clearing these fields drops the activity's references to the views, so any access to them
    // after unbind() gives null.
    target.mFlToolbar = null;
    target.mToolbar = null;
    target.mSlidingLayout = null;
    target.mEmptyLayout = null;
    target.mIcLessonArrow = null;
    target.mTvLessonLiveingStartTime = null;
    target.mRecord = null;
    target.mPlay = null;
    target.mVideoview = null;
    target.mBtnLessonFullScreen = null;
    target.mFlFullScreen = null;
    target.mTvLessonAddPpt = null;
    target.mRvLessonAddPpt = null;
    target.mRvNewsList = null;
    target.mConvenientBanner = null;
    target.mRvLessonArrow = null;
    target.mLvLessonArrow = null;
    target.mTvLessonStatus = null;
    target.mLvLiveingHead = null;
    target.mTvLessonLiveOvertime = null;
    target.mBtnLessonLiveOvertime = null;
    target.mRvLessonLiveOvertime = null;

    // Listeners are removed so the detached views stop calling into the activity's onClick, and
    // then each stored view is dropped. These references are non-null only between construction
    // and the first unbind().
    recordView.setOnClickListener(null);
    recordView = null;
    playView.setOnClickListener(null);
    playView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    addPptView.setOnClickListener(null);
    addPptView = null;
    overtimeView.setOnClickListener(null);
    overtimeView = null;
  }
}
