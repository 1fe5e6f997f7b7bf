/*
 * Binds NewsMainFragment's toolbar, tabs, pager, app bar and two image buttons from the source
 * view tree into the target's fields. It routes clicks on both buttons to target.onClick through
 * debouncing listeners. The two button views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind runs the base class's unbind and then clears every
 * field this class set.
 */
package com.selviro.brocast.module.news.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;

public class NewsMainFragment_Unbinder<T extends NewsMainFragment> extends BaseFragmentBinder<T> {
  /**
   * Kept only so unbind can remove the click listener; the target field holds the cast ImageButton
   * instead.
   */
  private View viewIvNewsAsearch;

  private View viewIvNewsAdd;

  public NewsMainFragment_Unbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mAppbarBar = finder.findRequiredViewAsType(source, R.id.appbar_bar, "field 'mAppbarBar'", AppBarLayout.class);
    View view;
    // The plain View is fetched first so one reference can be cast for the field and also receive
    // the listener; the description string names both uses.
    view = finder.findRequiredView(source, R.id.iv_news_asearch, "field 'mIvNewsAsearch' and method 'onClick'");
    target.mIvNewsAsearch = finder.castView(view, R.id.iv_news_asearch, "field 'mIvNewsAsearch'", ImageButton.class);
    viewIvNewsAsearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_news_add, "field 'mIvNewsAdd' and method 'onClick'");
    target.mIvNewsAdd = finder.castView(view, R.id.iv_news_add, "field 'mIvNewsAdd'", ImageButton.class);
    viewIvNewsAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() runs, and all the nulling below goes through this local
    // reference.
    T target = this.target;

    super.unbind();
    target.mToolBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppbarBar = null;
    target.mIvNewsAsearch = null;
    target.mIvNewsAdd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // listener that captures the target.
    viewIvNewsAsearch.setOnClickListener(null);
    viewIvNewsAsearch = null;
    viewIvNewsAdd.setOnClickListener(null);
    viewIvNewsAdd = null;
  }
}
