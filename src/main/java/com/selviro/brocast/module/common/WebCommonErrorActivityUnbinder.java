/*
 * Binds the toolbar, web view and progress bar of a WebCommonErrorActivity layout into its fields
 * when constructed, and nulls them again in unbind. There are no click bindings. A missing view or
 * a view of the wrong type makes the lookup fail during construction.
 */
package com.selviro.brocast.module.common;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class WebCommonErrorActivityUnbinder<T extends WebCommonErrorActivity>extends BaseUnbinder<T> {
    public WebCommonErrorActivityUnbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind so the same activity's fields are cleared.
        T target = this.target;
        super.unbind();
        target.mToolbar = null;
        target.mWebView = null;
        target.mProgressBar = null;
    }
}
