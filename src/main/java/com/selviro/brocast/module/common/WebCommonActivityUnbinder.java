/*
 * Binds the toolbar, web view and progress bar of a WebCommonActivity layout into the activity's
 * fields in the constructor, and sets them back to null in unbind. No listeners are attached. Each
 * lookup requires the view to exist and to have the named type.
 */
package com.selviro.brocast.module.common;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class WebCommonActivityUnbinder<T extends WebCommonActivity> extends BaseUnbinder<T> {

    public WebCommonActivityUnbinder(final T target, Finder finder, Object source) {
       super(target, finder, source);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind so the fields below are cleared on the same activity.
        T target = this.target;
        super.unbind();
        target.mToolbar = null;
        target.mWebView = null;
        target.mProgressBar = null;
    }
}
