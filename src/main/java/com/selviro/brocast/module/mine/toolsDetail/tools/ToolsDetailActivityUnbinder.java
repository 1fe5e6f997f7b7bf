/*
 * Binds ToolsDetailActivity's back button, title, right-hand text and list by id, and fails if any
 * is missing. Back clicks reach onClick through a debouncing listener. unbind clears those fields
 * and detaches that listener.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class ToolsDetailActivityUnbinder<T extends ToolsDetailActivity> extends BaseUnbinder<T> {
  private View backView;

  public ToolsDetailActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the fields below are cleared on that
    // instance.
    ToolsDetailActivity target = this.target;
    super.unbind();
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvNewsList = null;

    // The anonymous listener captures the activity, so removing it keeps the back view from
    // holding the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
