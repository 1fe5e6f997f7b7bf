/*
 * Binds ToolsCommonActivity's views by id from the source and fails if any required view is
 * missing. Clicks on the back and share buttons reach the activity's onClick through debouncing
 * listeners. The two clickable views are kept so unbind can detach their listeners after clearing
 * the activity's fields.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class ToolsCommonActivityUnbinder<T extends ToolsCommonActivity> extends BaseUnbinder<T> {
  private View backView;
  private View shareView;

  public ToolsCommonActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // One local is reused for both clickable views. Each is found once, cast to ImageButton for
    // its field and stored for unbind.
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
    target.mRvHospital = finder.findRequiredViewAsType(source, R.id.rv_hospital, "field 'mRvHospital'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.ibtn_share, "field 'mIbtnShare' and method 'onClick'");
    target.mIbtnShare = finder.castView(view, R.id.ibtn_share, "field 'mIbtnShare'", ImageButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the fields below are cleared on that
    // instance regardless of what the base does with its own reference.
    ToolsCommonActivity target = this.target;
    super.unbind();
    target.mWebView = null;
    target.mProgressBar = null;
    target.mIvBack = null;
    target.mRvHospital = null;
    target.mIbtnShare = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
