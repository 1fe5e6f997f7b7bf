/*
 * Binds the collection screen's views into a CollectActivity and reverses that binding. The
 * constructor looks up eleven required views in source by id and stores them on the target. Three
 * of them, the delete button, the back image and the next text, also get debouncing click
 * listeners and are kept in this object's fields. unbind nulls every target field, then detaches
 * the three listeners through the kept views and drops those references, so the binding holds no
 * views afterwards. It is meant to run once per binding.
 */
package com.selviro.brocast.module.mine.collect;

import android.support.design.widget.AppBarLayout;
import android.view.View;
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

/**
 * Finds the collection screen's views in source and routes back, edit and delete to onClick.
 */
public class CollectActivity_ViewBinding<T extends CollectActivity> extends BaseUnbinder<T> {
  /**
   * These three hold the views that got listeners, so unbind can detach them after the target's
   * fields are nulled.
   */
  private View ivBackView;
  private View tvNextView;
  private View btnCollectDeleteView;

  public CollectActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", PhotoViewPager.class);
    target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
    // Found as a plain View first so one reference serves the Button field, the listener and
    // btnCollectDeleteView; castView then checks the Button type.
    view = finder.findRequiredView(source, R.id.btn_collect_delete, "field 'mBtnCollectDelete' and method 'onClick'");
    target.mBtnCollectDelete = finder.castView(view, R.id.btn_collect_delete, "field 'mBtnCollectDelete'", Button.class);
    btnCollectDeleteView = view;
    // The debouncing listener ignores clicks that come too soon after one it has just delivered,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, which is why unbind has to remove it.
        target.onClick(v);
      }
    });
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mAppbarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    // The view at tv_tab_layout must be a Button or a subclass for castView's type check to pass.
    target.mTvTabLayout = finder.findRequiredViewAsType(source, R.id.tv_tab_layout, "field 'mTvTabLayout'", Button.class);
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), which drops this.target.
    T target = this.target;
    super.unbind();

    target.mViewPager = null;
    target.mBottomNav = null;
    target.mBtnCollectDelete = null;
    target.mEmptyLayout = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvNext = null;
    target.mTabLayout = null;
    target.mAppbarLayout = null;
    target.mTvTabLayout = null;
    target.mTitleLayout = null;

    // Removing the listeners releases the anonymous classes that hold target; the kept references
    // are null afterwards, so unbind cannot be called a second time.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    btnCollectDeleteView.setOnClickListener(null);
    btnCollectDeleteView = null;
  }
}
