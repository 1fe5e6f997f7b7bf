/*
 * The constructor fills FollowActivity's view fields from source through finder. The back view is
 * also wired to a debounced click listener. unbind nulls each field and detaches that listener.
 */
package com.selviro.brocast.module.mine.follow;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

/**
 * Finds the follow screen's views in source and routes the back button to onClick.
 */
public class FollowActivity_ViewBinding<T extends FollowActivity> extends BaseUnbinder<T> {
  /**
   * Kept so that unbind can detach the listener after mIvBack has been nulled.
   */
  private View ivBackView;

  public FollowActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);
    // A layout without iv_back makes findRequiredView throw, and the message names both the field
    // and the method.
    View view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks this same view against TextView, so in the layout the id must be a TextView.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", TextView.class);
    ivBackView = view;
    // Debounced, so a quick double tap does not call onClick, and so finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Held locally because the fields below are cleared after super.unbind().
    T target = this.target;
    super.unbind();
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTitleLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
