/*
 * Looks up the activity's title bar and list views by id in the constructor, assigns them to its
 * fields, and routes taps on the back and done views to the activity's onClick. unbind reverses
 * this by nulling those fields and removing the two click listeners.
 */
package com.selviro.brocast.module.circles.label;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class LableActivity_ViewBinding<T extends LableActivity> extends BaseUnbinder<T> {
  private View ivBackView;

  private View tvNextView;

  public LableActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // and the view is kept in ivBackView so unbind can remove its listener.
    // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
    // handled.
    target.mIvBack = finder.castView(view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'"), R.id.iv_back, "field 'mIvBack'", TextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNext = finder.castView(view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'"), R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mRvSelectList = finder.findRequiredViewAsType(source, R.id.rv_select_list, "field 'mRvSelectList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and the field clears below use
    // that copy.
    T target = this.target;
    super.unbind();

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvNext = null;
    target.mTitleLayout = null;
    target.mRvSelectList = null;

    // These fields are nulled here, so a second unbind call would fail with NullPointerException.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
