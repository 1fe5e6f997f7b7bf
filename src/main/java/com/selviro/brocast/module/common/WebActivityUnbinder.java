/*
 * Looks up the views of a WebActivityActivity layout, stores them in the activity's fields, and
 * sends clicks on the back, title and next views to the activity's onClick through debouncing
 * listeners. The constructor does every lookup in one pass, so a required view that is missing
 * stops binding at that point. unbind later clears the fields and detaches the three listeners.
 */
package com.selviro.brocast.module.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class WebActivityUnbinder<T extends WebActivityActivity>extends BaseUnbinder<T> {

    /**
     * The three clickable views are kept here so that unbind can still reach them after the
     * activity's own fields are nulled.
     */
    private View backView;
    private View titleView;
    private View nextView;

    public WebActivityUnbinder(final T target, Finder finder, Object source) {

        super(target, finder, source);
        View view;
        // The description string is used only in the error Butter Knife raises when the id is not
        // found in source.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread posts a reset, so
        // a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind, so this local still refers to the activity whatever the base
        // class does with its own reference.
        T target = this.target;
        super.unbind();
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvNext = null;
        target.mTitleLayout = null;
        target.mWebView = null;
        target.mProgressBar = null;
        // Removing the listeners drops the anonymous classes' captured reference to the target, so
        // these views no longer keep the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
