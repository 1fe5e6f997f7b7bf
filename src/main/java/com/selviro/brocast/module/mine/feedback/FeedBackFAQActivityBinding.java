/*
 * Connects FeedBackFAQActivity's fields to its layout. Each required view is found through finder,
 * and the send button gets a debounced listener that calls target.onClick. unbind nulls the fields
 * and detaches that listener.
 */
package com.selviro.brocast.module.mine.feedback;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

/**
 * Binds the toolbar, the text box and the send button, whose taps go to target.onClick(View).
 */
public class FeedBackFAQActivityBinding<T extends FeedBackFAQActivity> extends BaseUnbinder<T> {
  /**
   * Held so that unbind can clear the listener after mBtnFeedbackSend has been nulled.
   */
  private View sendView;

  public FeedBackFAQActivityBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtFeedbackContent = finder.findRequiredViewAsType(source, R.id.edt_feedback_content, "field 'mEdtFeedbackContent'", EditText.class);
    // findRequiredView throws if the id is missing, and the description string names both the
    // field and the method for that error.
    view = finder.findRequiredView(source, R.id.btn_feedback_send, "field 'mBtnFeedbackSend' and method 'onClick'");
    target.mBtnFeedbackSend = finder.castView(view, R.id.btn_feedback_send, "field 'mBtnFeedbackSend'", Button.class);
    sendView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a quick double tap from sending
    // the message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the fields below are cleared on the original target.
    T target = this.target;
    super.unbind();

    target.mToolbar = null;
    target.mEdtFeedbackContent = null;
    target.mBtnFeedbackSend = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
