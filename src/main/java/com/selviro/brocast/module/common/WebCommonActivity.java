/*
 * Shows a web page named by the launching intent inside a WebView. initViews uses pushTitle and
 * loadData uses pushUrl, so both rely on initInjector having read the extras first. The Chrome
 * client passes the load percentage to the progress bar, while the view client shows the bar when
 * a page starts and hides it when the page finishes.
 */
package com.selviro.brocast.module.common;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivity;

/**
 * Generic web page opened from a push (type 5): the toolbar shows push_title and the WebView loads
 * push_url, with the progress bar shown while a page loads.
 */
public class WebCommonActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private String pushUrl;
    private String pushTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_common;
    }

    @Override
    protected void initInjector() {
        // getStringExtra gives null when the extra is absent, so pushUrl and pushTitle can both be
        // null.
        pushUrl = getIntent().getStringExtra("push_url");
        pushTitle = getIntent().getStringExtra("push_title");
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar, true, pushTitle);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With file access off, the WebView does not load file URLs from the device.
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, which matches a ProgressBar's default maximum of
                // 100.
                mProgressBar.setProgress(newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page load shows the bar, and onPageFinished hides it, so it is hidden
                // between loads.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            // Links open inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true marks the URL as handled here, so the page joins this WebView's
                // history, which onBackPressed walks.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void loadData(boolean isRefresh) {
        mWebView.loadUrl(pushUrl);
    }

    /**
     * Back steps through the page history before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
