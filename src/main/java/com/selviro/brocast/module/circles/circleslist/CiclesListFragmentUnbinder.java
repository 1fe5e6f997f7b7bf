/*
 * Binds the list and swipe views of a CiclesListFragment to its fields after the base binder has
 * run, and clears them again on unbind.
 */
package com.selviro.brocast.module.circles.circleslist;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;

public class CiclesListFragmentUnbinder<T extends CiclesListFragment> extends BaseFragmentBinder<T> {
  public CiclesListFragmentUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails at bind time if either id is missing from the layout or the
    // view has a different type.
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayoutCompat.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    // These fields are nulled after the base unbind, and canChildScrollUp in the fragment checks
    // mRvNewsList for null for that reason.
    target.mRvNewsList = null;
    target.mSwipeRefresh = null;
  }
}
