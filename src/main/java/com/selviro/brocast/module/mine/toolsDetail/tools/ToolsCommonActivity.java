/*
 * Shows a web tool page in a WebView and lets the user share it. initInjector builds the page URL
 * from the tools_url extra and initViews loads it. Each finished URL decides which header buttons
 * show and, on manage_id pages, updates manageId. A share click reuses the cached shareInfo or
 * asks the presenter for it. The presenter's result arrives in showShareInfo, passes through the
 * handler, is cached and opens the share dialog.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.api.api.ApiUrls;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.ToolsDetailShareInfo;
import com.selviro.brocast.component.ToolsCommonComponentImpl;
import com.selviro.brocast.di.module.ToolsCommonModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.share.ShareHelper;
import com.selviro.brocast.utils.UrlParser;
import com.umeng.socialize.UMShareAPI;

public class ToolsCommonActivity extends BaseActivity<RequestPresenter> implements ToolsCommonView {
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.rv_hospital)
    RelativeLayout mRvHospital;
    @BindView(R.id.ibtn_share)
    ImageButton mIbtnShare;
    public static final String TYPE_NAME_KEY="type_name";
    public static final String MANAGE_ID_KEY="manage_id";
    private String url;
    public static final int MODE_WEB = 6;
    public static final int MODE_NATIVE = 9;
    /**
     * Id of the current managed tool, read from the last finished URL that contains manage_id. It
     * is sent with the share request and passed to ShareHelper.
     */
    public String manageId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_web;
    }

    @Override
    protected void initInjector() {
        url = ApiUrls.server("http://tools.example/" + getIntent().getStringExtra("tools_url"));
        ToolsCommonComponentImpl.builder()
                .setDataModule(new ToolsCommonModule(this, ""))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mWebView.loadUrl(url);
        initWebSettings();
        initWebViewClient();
    }

    @Override
    protected void loadData(boolean forceReload) {

    }
    @OnClick({R.id.iv_back, R.id.ibtn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ibtn_share:
                // The share button only becomes visible after a manage_id URL has finished, so
                // manageId is set by now. Without cached data, the dialog opens later from the
                // handler.
                if(shareInfo==null){
                    clearParams();
                    params.put("manage_id",manageId);
                    params.put("format","json");
                    presenter.request(0,params);
                }else{
                    share(shareInfo);
                }
                break;
            default:
                break;
        }
    }

    private void initWebSettings() {
        WebSettings set = mWebView.getSettings();
        mWebView.requestFocusFromTouch();
        set.setJavaScriptEnabled(true);
        set.setPluginState(WebSettings.PluginState.ON);
        set.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        set.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        set.setSupportZoom(false);// 是否可以缩放，默认true
        set.setDisplayZoomControls(false);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.supportMultipleWindows();
        set.setSupportMultipleWindows(true);
        set.setDomStorageEnabled(true);
        set.setDatabaseEnabled(true);
        set.setCacheMode(WebSettings.LOAD_DEFAULT);
        set.setAppCacheEnabled(true);// 开启 Application Caches 功能
        set.setAppCachePath(mWebView.getContext().getCacheDir().getAbsolutePath());
        set.setAllowFileAccess(false);//不允许加载本地文件html  file协议
        set.setNeedInitialFocus(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            set.setLoadsImagesAutomatically(true);
        } else {
            set.setLoadsImagesAutomatically(false);
        }
        set.setNeedInitialFocus(true);
        set.setDefaultTextEncodingName("UTF-8");
    }

    private void initWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("mCurrent",url);
                // The checks run in order, so a URL that contains both type_name and manage_id
                // hides both buttons and leaves manageId unchanged. Matching is by plain substring
                // anywhere in the URL.
                if (url.contains(TYPE_NAME_KEY)){
                    mIvBack.setVisibility(View.GONE);
                    mIbtnShare.setVisibility(View.GONE);
                }else if (url.contains(MANAGE_ID_KEY)){
                    String newManageId = UrlParser.getUserIdFromUrl(url);
                    // TextUtils.equals treats two nulls as equal. A change from id 5 to 7 drops
                    // the cached share data, so the next click fetches it again; reloading id 7
                    // keeps it.
                    if (!TextUtils.equals(newManageId, manageId)) {
                        shareInfo = null;
                    }
                    manageId= newManageId;
                    mIvBack.setVisibility(View.GONE);
                    mIbtnShare.setVisibility(View.VISIBLE);
                }else {
                    mIbtnShare.setVisibility(View.GONE);
                    mIvBack.setVisibility(View.VISIBLE);
                }
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and returns true. Navigation therefore
                // never leaves the app, and each page adds to the history that onKeyDown walks
                // back through.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @TargetApi(23)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The back key's down action goes back one page while WebView history exists and otherwise
        // finishes the activity. The event is consumed in either case.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
    /**
     * Last fetched share data; null means the next share click must request it. The handler and
     * share set it, and a change of manage id clears it.
     */
    private ToolsDetailShareInfo shareInfo;
    /**
     * The no-argument constructor ties it to the looper of the thread that builds the activity,
     * which is the main thread. A message with what 0 carries a ToolsDetailShareInfo.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                shareInfo = (ToolsDetailShareInfo) msg.obj;
                share(shareInfo);
            }
        }
    };

    @Override
    public void showShareInfo(ToolsDetailShareInfo shareInfo) {
        // Posts the result rather than sharing directly, so the dialog opens on the handler's
        // thread.
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = shareInfo;
        handler.sendMessage(msg);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to UMShareAPI after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
    private void share(ToolsDetailShareInfo shareInfo) {
        this.shareInfo=shareInfo;
        // share_url gets the same prefix as the page URL in initInjector and is then passed
        // through ApiUrls.server.
        String urlShare = ApiUrls.server("http://tools.example/"+shareInfo.getShare_url());
        ShareHelper.create(this, manageId, "",
                shareInfo.getShare_log(), shareInfo.getTools_manage_tips(),
                urlShare, shareInfo.getTools_manage_name()).showFullShareDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every message still queued at destruction, so a share result posted before then
        // does not open the dialog on a destroyed activity.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}
