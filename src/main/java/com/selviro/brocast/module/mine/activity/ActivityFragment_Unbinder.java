/*
 * Binds the list's RecyclerView and SwipeRefreshLayout into ActivityFragment through the
 * BaseFragmentBinder base. unbind nulls both fields after the base unbind, so these fields hold no
 * views afterward.
 */
package com.selviro.brocast.module.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;

public class ActivityFragment_Unbinder<T extends ActivityFragment> extends BaseFragmentBinder<T> {
  public ActivityFragment_Unbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

      target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
      target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for the nulling below, even if the base unbind
    // clears this.target.
    final T target = this.target;
    super.unbind();

      target.mRvNewsList = null;
      target.mSwipeRefresh = null;
  }
}
