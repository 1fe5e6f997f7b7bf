/*
 * Connects FeedBackActivity's fields to its layout. The constructor finds each required view
 * through finder and gives the write button a debounced listener that calls target.onClick. unbind
 * nulls the fields and detaches that listener again.
 */
package com.selviro.brocast.module.mine.feedback;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

/**
 * Binds the toolbar, the pager and the write button, whose taps go to target.onClick(View).
 */
public class FeedBackActivityBinding<T extends FeedBackActivity> extends BaseUnbinder<T> {
  /**
   * Kept so that unbind can still detach the listener after mBtnFeedbackWrite has been nulled.
   */
  private View writeView;

  public FeedBackActivityBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The button is looked up once as a plain View, so one reference serves both the field cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.btn_feedback_write, "field 'mBtnFeedbackWrite' and method 'onClick'");
    target.mBtnFeedbackWrite = finder.castView(view, R.id.btn_feedback_write, "field 'mBtnFeedbackWrite'", Button.class);
    writeView = view;
    // The debouncing listener drops rapid repeat taps before it forwards a tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), so the fields below are cleared on the same target even if
    // the base class drops its own reference.
    T target = this.target;
    super.unbind();

    target.mToolbar = null;
    target.mViewPager = null;
    target.mBtnFeedbackWrite = null;

    writeView.setOnClickListener(null);
    writeView = null;
  }
}
