/*
 * Binds the help screen's back button, title, right text and help content to an
 * OvulationToolsHelpActivity, and routes clicks on the back button and the title to its onClick.
 * unbind() clears all four target fields and detaches both listeners, so it needs a completed
 * constructor and runs once per binding.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class OvulationToolsHelpActivityBinder<T extends OvulationToolsHelpActivity> extends BaseUnbinder<T> {
  private View ivBackView;
  /**
   * Held so unbind() can detach the listeners set on these two views.
   */
  private View tvTitleView;

  public OvulationToolsHelpActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    // Unlike on the main tools screen, the title here is clickable, while tv_right is bound as a
    // plain field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    target.mTvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    
    target.mTvHelpContent = finder.findRequiredViewAsType(source, R.id.tv_help_content, "field 'mTvHelpContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the fields below are cleared on this reference whatever the
    // base class does.
    T target = this.target;

    super.unbind();

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvHelpContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
