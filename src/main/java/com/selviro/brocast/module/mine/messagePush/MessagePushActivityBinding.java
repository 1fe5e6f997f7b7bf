/*
 * Binds the message-push screen's views into fields of the target activity when constructed and
 * clears them again in unbind. Each view is looked up in source by resource id and cast to its
 * field's type. The back button, the next text and the delete button also get debounced click
 * listeners that all forward to the one target.onClick, so that method tells them apart by the
 * clicked view. Those three views are also kept in fields of this binding so unbind can detach
 * their listeners. After unbind those fields are null.
 */
package com.selviro.brocast.module.mine.messagePush;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.PhotoViewPager;

public  class MessagePushActivityBinding<T extends MessagePushActivity> extends BaseUnbinder<T> {
  /**
   * Holds the back view only so unbind can remove its listener; the same holds for the next and
   * delete view fields below.
   */
  private View ivBackView;

  private View tvNextView;

  private View btnCollectDeleteView;

  public MessagePushActivityBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string names the field and method for the error raised when the id is absent
    // from source, so every view bound here must be in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks the found view against ImageView before it is stored in mIvBack.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // being handled, so rapid taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    // No listener is bound to the title, so the lookup and cast are done in one call and no view
    // reference is kept here.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mAppbarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mCabStub = finder.findRequiredViewAsType(source, R.id.cab_stub, "field 'mCabStub'", ViewStub.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mTvTabLayout = finder.findRequiredViewAsType(source, R.id.tv_tab_layout, "field 'mTvTabLayout'", Button.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", PhotoViewPager.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    view = finder.findRequiredView(source, R.id.btn_collect_delete, "field 'mBtnCollectDelete' and method 'onClick'");
    target.mBtnCollectDelete = finder.castView(view, R.id.btn_collect_delete, "field 'mBtnCollectDelete'", Button.class);
    btnCollectDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind() so the nulling below works on the activity
    // that was bound, whatever the base class does with its own field.
    T target = this.target;
    super.unbind();

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvNext = null;
    target.mTitleLayout = null;
    target.mAppbarLayout = null;
    target.mCabStub = null;
    target.mTabLayout = null;
    target.mTvTabLayout = null;
    target.mViewPager = null;
    target.mEmptyLayout = null;
    target.mBtnCollectDelete = null;
    target.mBottomNav = null;

    // Clearing the listeners drops the anonymous listeners, which capture target, from views that
    // may outlive the binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    btnCollectDeleteView.setOnClickListener(null);
    btnCollectDeleteView = null;
  }
}
