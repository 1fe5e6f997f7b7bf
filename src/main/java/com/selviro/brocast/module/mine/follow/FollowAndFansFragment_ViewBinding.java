/*
 * Binds the follow/fans fragment's views from source onto the target's fields, after the base
 * binder has done its own binding. Taps on the search text view go to target.onClick(v). unbind()
 * lets the base class release its state first, then nulls the five fields and detaches the
 * listener. It also nulls tvSearchView, so unbind() is meant to run once per binding.
 */
package com.selviro.brocast.module.mine.follow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;

/**
 * Every view is required; the search button is routed to onClick.
 */
public class FollowAndFansFragment_ViewBinding<T extends FollowAndFansFragment> extends BaseFragmentBinder<T> {
  /**
   * Holds the search view only so unbind() can remove its click listener.
   */
  private View tvSearchView;

  public FollowAndFansFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The view is fetched untyped so the same instance both becomes mTvSearch through castView and
    // receives the listener. A missing id throws here, with a message naming the field and the
    // method.
    View view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    // Debouncing ignores taps that arrive in quick succession, so one burst of taps does not run
    // onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so its fields can still be cleared
    // after the base class releases it.
    T target = this.target;
    super.unbind();
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mRvNewsList = null;
    target.mDefaultBg = null;
    target.mSwipeRefresh = null;

    // Detaching the listener drops the anonymous listener's captured reference to target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
