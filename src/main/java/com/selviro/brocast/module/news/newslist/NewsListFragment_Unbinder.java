/*
 * Butter Knife binder for NewsListFragment. The constructor looks up each of the eight views by id
 * in source and assigns it to the matching fragment field. unbind first runs the base unbind and
 * then nulls those fields.
 */
package com.selviro.brocast.module.news.newslist;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;

public class NewsListFragment_Unbinder<T extends NewsListFragment>
    extends BaseFragmentBinder<T> {

  public NewsListFragment_Unbinder(final T target, Finder finder,
      Object source) {
    super(target, finder, source);
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mAppbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayoutCompat.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mConvenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mTabLayout2 = finder.findRequiredViewAsType(source, R.id.tab_layout2, "field 'mTabLayout2'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, and the clearing below uses that
    // copy.
    NewsListFragment target = this.target;

    super.unbind();

    // After this, the fragment's view fields must not be used until the next bind.
    target.mRvNewsList = null;
    target.mEmptyLayout = null;
    target.mAppbar = null;
    target.mSwipeRefresh = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mConvenientBanner = null;
    target.mTabLayout2 = null;
  }
}
