/*
 * Binds FeedBackListFragment's RecyclerView after the base fragment binder has done its part, and
 * clears it again on unbind.
 */
package com.selviro.brocast.module.mine.feedback;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;

/**
 * Binds the conversation list; the base binder takes the optional refresh and empty views.
 */
public class FeedBackListFragmentBinding<T extends FeedBackListFragment> extends BaseFragmentBinder<T> {

  public FeedBackListFragmentBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), so the field is cleared on the same target.
    T target = this.target;
    super.unbind();

    target.mRvNewsList = null;
  }
}
