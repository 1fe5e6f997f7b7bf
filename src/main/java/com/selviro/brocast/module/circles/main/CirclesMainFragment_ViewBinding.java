/*
 * Looks up the fragment's tab bar, pager, app bar and title bar views by id in the constructor,
 * assigns them to its fields, and routes taps on the add and done views to the fragment's onClick.
 * unbind nulls those fields and removes the two click listeners.
 */
package com.selviro.brocast.module.circles.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;

public class CirclesMainFragment_ViewBinding<T extends CirclesMainFragment> extends BaseFragmentBinder<T> {
  private View ivItemAddView;

  private View tvNextView;

  public CirclesMainFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // A missing id makes findRequiredView fail with this description, and the view is kept in
    // ivItemAddView so unbind can detach its listener; the debouncing listener drops repeat taps
    // that arrive before the previous one is handled.
    target.mIvItemAdd = finder.castView(view = finder.findRequiredView(source, R.id.iv_item_add, "field 'mIvItemAdd' and method 'onClick'"), R.id.iv_item_add, "field 'mIvItemAdd'", ImageButton.class);
    ivItemAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAppbarBar = finder.findRequiredViewAsType(source, R.id.appbar_bar, "field 'mAppbarBar'", AppBarLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // tv_back is bound only as a field and gets no click listener here.
    target.mTvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNext = finder.castView(view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'"), R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and the field clears below use
    // that copy.
    T target = this.target;
    super.unbind();

    target.mTabLayout = null;
    target.mIvItemAdd = null;
    target.mAppbarBar = null;
    target.mViewPager = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvNext = null;
    target.mTitleLayout = null;

    // The listener views are nulled here, so a second unbind call would fail with
    // NullPointerException.
    ivItemAddView.setOnClickListener(null);
    ivItemAddView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
