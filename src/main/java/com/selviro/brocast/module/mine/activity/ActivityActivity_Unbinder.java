/*
 * Binds the four views that ActivityActivity declares with @BindView, and releases them. The
 * constructor looks up each view by id with its matching type, and unbind sets all four to null
 * after the base unbind.
 */
package com.selviro.brocast.module.mine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class ActivityActivity_Unbinder<T extends ActivityActivity> extends BaseUnbinder<T> {
  public ActivityActivity_Unbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

      // findRequiredViewAsType fails with an error naming the given field string if the id is
      // absent from the layout or holds a different view type.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
      target.mAppbarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    super.unbind();

      target.mToolbar = null;
      target.mTabLayout = null;
      target.mAppbarLayout = null;
      target.mViewPager = null;
  }
}
