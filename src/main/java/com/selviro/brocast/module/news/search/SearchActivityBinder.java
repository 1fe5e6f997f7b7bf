/*
 * Binds SearchActivity's five view fields by id from source and routes clicks on ivLeft and
 * tvRight to target.onClick through debouncing listeners. unbind nulls the fields and detaches
 * those two listeners.
 */
package com.selviro.brocast.module.news.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

/**
 * 描述：SearchActivity
 */
public class SearchActivityBinder<T extends SearchActivity> extends BaseUnbinder<T> {

  /**
   * Raw views are kept only so unbind can remove their listeners.
   */
  private View leftView;
  private View rightView;

  /**
   * Every view is required. ivLeft and tvRight both go to target.onClick, which tells them apart
   * by view id.
   */
  public SearchActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    View view;
    // findRequiredView throws when the id is missing; the description string only names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    leftView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; it is used where no listener is
    // attached, so the raw view is not kept.
    target.mEtKey = finder.findRequiredViewAsType(source, R.id.etKey, "field 'mEtKey'", EditText.class);
    view = finder.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tvRight, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvSeacher = finder.findRequiredViewAsType(source, R.id.rv_seacher, "field 'mRvSeacher'", LinearLayout.class);
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind(), which clears this.target.
    T target = this.target;
    super.unbind();
    target.mIvLeft = null;
    target.mEtKey = null;
    target.mTvRight = null;
    target.mRvSeacher = null;
    target.mRvNewsList = null;

    // Removing the listeners drops the anonymous objects that hold target, so these views no
    // longer reference the activity.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
