/*
 * Looks up each view the activity declares, assigns it to the matching field and routes the back
 * and ask buttons to the activity's onClick through debouncing listeners. Every lookup is
 * required, so a layout missing one of these ids fails during binding, with the quoted field
 * description in the message. unbind clears the fields and detaches both listeners.
 */
package com.selviro.brocast.module.mine.hospitalGuide;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class HospitalGuideActivity_ViewBinding<T extends HospitalGuideActivity> extends BaseUnbinder<T> {
  private View mIvBackView;
  /**
   * The two clickable views are kept here so their listeners can still be removed after the
   * target's fields are cleared.
   */
  private View mBtnMineAskView;

  public HospitalGuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // One local is reused for both clickable views: each is found once, cast to its field type and
    // kept for unbind.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mine_ask, "field 'mBtnMineAsk' and method 'onClick'");
    target.mBtnMineAsk = finder.castView(view, R.id.btn_mine_ask, "field 'mBtnMineAsk'", Button.class);
    mBtnMineAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvHospital = finder.findRequiredViewAsType(source, R.id.rv_hospital, "field 'mRvHospital'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs, so the fields below are cleared
    // on that instance.
    T target = this.target;

    super.unbind();

    target.mWebView = null;
    target.mProgressBar = null;
    target.mIvBack = null;
    target.mBtnMineAsk = null;
    target.mRvHospital = null;

    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mBtnMineAskView.setOnClickListener(null);
    mBtnMineAskView = null;
  }
}
