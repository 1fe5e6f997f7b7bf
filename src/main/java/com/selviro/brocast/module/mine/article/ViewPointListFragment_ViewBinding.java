/*
 * Finds the fragment's three views by id in the given source, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.selviro.brocast.module.mine.article;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;

public class ViewPointListFragment_ViewBinding<T extends ViewPointListFragment> extends BaseFragmentBinder<T> {

  public ViewPointListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required: a missing id or a view of another type raises an error at bind
    // time, and the quoted string names the field in that error.
    target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayoutCompat.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulling the fields after the base unbind leaves the fragment holding no view references.
    target.mDefaultBg = null;
    target.mRvNewsList = null;
    target.mSwipeRefresh = null;
  }
}
