/*
 * Hosts a WebView that shows either a guide page (request type 0) or a signed sign-in page
 * (request type 1). The type is read from the launching intent in initInjector and used by
 * initViews. After each page finishes loading, its URL is stored in currentUrl and checked for the
 * INDEX_KEY, TITLE_KEY and SIGNIN_KEY substrings. That check decides whether the back button, the
 * ask button and a bottom margin are shown. Every link stays inside the WebView, the back key
 * walks WebView history first, and for type 1 leaving the screen returns whether a sign-in page
 * was reached.
 */
package com.selviro.brocast.module.mine.hospitalGuide;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.api.api.ApiUrls;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.SignUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UrlParser;

import java.util.HashMap;
import java.util.Map;

public class HospitalGuideActivity extends BaseActivity{

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.btn_mine_ask)
    Button mBtnMineAsk;
    @BindView(R.id.rv_hospital)
    RelativeLayout mRvHospital;

    /**
     * Full sign-in URL with its query string, built only for request type 1.
     */
    private String url;
    /**
     * Set in each onPageFinished and read by the ask button handler.
     */
    private String currentUrl;
    /**
     * 0 loads the guide page and 1 the sign-in page; any other value loads no page.
     */
    private int requestType;
    /**
     * Set once a page whose URL contains SIGNIN_KEY finishes and never cleared; returned as
     * isSignIn for request type 1.
     */
    private boolean isSignedIn;
    /**
     * These keys are matched as case-sensitive substrings of page URLs.
     */
    public static final String TITLE_KEY = "title";
    public static final String INDEX_KEY = "index";
    public static final String SIGNIN_KEY = "Signin";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospitalguide;
    }

    @Override
    protected void initInjector() {
        // Without the extra the type defaults to 0, the guide page.
        requestType = getIntent().getIntExtra("web_request_type", 0);
    }

    @Override
    protected void initViews() {
        if (requestType == 0) {
            mWebView.loadUrl(ApiUrls.server("http://api.example/wap/Directing/index"));
        } else if (1 == requestType) {
            // The sign is computed over the path and a map holding the same token, device token
            // and device type that are appended to the query below, so the map and the query
            // string must change together.
            Map<String, Object> reqeustMap = new HashMap<>();
            reqeustMap.put("token", PrefStore.getToken());
            reqeustMap.put("device_token", PrefUtils.getString("device_token"));
            reqeustMap.put("device_type", "Android");
            String sign = SignUtils.getSign("http://api.example/wap/Signin/index", reqeustMap);
            url = ApiUrls.server("http://api.example/wap/Signin/index") + "?token=" + PrefStore.getToken()
                    + "&device_type=Android&device_token="
                    + PrefUtils.getString("device_token") + "&sign=" + sign;
            mWebView.loadUrl(url);
        }

        initWebSettings();
        setupWebViewClient();

        // Marks the ask button selected; whether it is visible is decided per page in
        // onPageFinished.
        mBtnMineAsk.setSelected(true);
    }

    @Override
    protected void loadData(boolean isFirstFlag) {

    }

    @OnClick({ R.id.iv_back, R.id.btn_mine_ask })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_mine_ask:
                // Only a page whose URL contains TITLE_KEY opens a live room, titled from that
                // URL; on any other page the click does nothing.
                if (currentUrl.contains(TITLE_KEY)) {
                    UIHelper.toLiveRoom(this, "",
                            UrlParser.getTitleFromUrl(currentUrl));
                }
                break;

        }
    }

    /**
     * Enables JavaScript, DOM storage, the database and an app cache in the app's cache directory,
     * and fits wide pages to the screen in a single column without zoom. Images load automatically
     * only from API 19 on.
     */
    private void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();

        //支持获取手势焦点，输入用户名、密码或其他
        mWebView.requestFocusFromTouch();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // 缩放操作
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setDisplayZoomControls(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);

        //其他细节操作
        webSettings.setDomStorageEnabled(true); //支持本地存储
        webSettings.setDatabaseEnabled(true);       //启用数据库

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 设置适应Html5
        webSettings.setAppCacheEnabled(true); //启用缓存
        String appCachePath = mWebView.getContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true); // 可以读取文件缓存
        webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //判断>=4.4为19
            webSettings.setLoadsImagesAutomatically(true);  //设置自动加载图片
        } else {
            webSettings.setLoadsImagesAutomatically(false);  //设置图片不自动加载
        }
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
    }

    private void setupWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            /**
             * 加载开始事件
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            /**
             * 加载结束事件
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                currentUrl = url;
                // Order matters: a URL containing both index and Signin skips this branch, and a
                // URL containing title takes the title branch even if it also contains Signin.
                if (currentUrl.contains(HospitalGuideActivity.INDEX_KEY) && !currentUrl.contains(SIGNIN_KEY)) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRvHospital.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    mRvHospital.setLayoutParams(params);
                    mIvBack.setVisibility(View.VISIBLE);
                    mBtnMineAsk.setVisibility(View.GONE);
                } else if (currentUrl.contains(TITLE_KEY)) {
                    mIvBack.setVisibility(View.GONE);
                    // The 55 dp bottom margin and the ask button appear only when the stored IM
                    // auth flag equals "1"; otherwise both keep the state the previous page set.
                    if (PrefStore.getImAuth().equals("1")) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRvHospital.getLayoutParams();
                        params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen_55_dp));
                        mRvHospital.setLayoutParams(params);
                        mBtnMineAsk.setVisibility(View.VISIBLE);
                    }
                } else if (currentUrl.contains(SIGNIN_KEY)) {
                    // Records that the sign-in page was reached, for onBackPressed to report.
                    isSignedIn = true;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRvHospital.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    mRvHospital.setLayoutParams(params);
                    mIvBack.setVisibility(View.VISIBLE);
                    mBtnMineAsk.setVisibility(View.GONE);
                } else {
                    // Any other page gets no margin, no back button and no ask button.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRvHospital.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    mRvHospital.setLayoutParams(params);
                    mIvBack.setVisibility(View.GONE);
                    mBtnMineAsk.setVisibility(View.GONE);
                }
                mProgressBar.setVisibility(View.GONE);
            }

            /**
             * 所有跳转的链接都在这里
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this WebView and returns true, so the URL is not handed to
                // another app.
                view.loadUrl(url);
                return true;
            }

            //这个方法在6.0才出现
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @TargetApi (Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
    }

    /**
     * 设置返回按键功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through WebView history and falls through to onBackPressed
        // only when there is none; the key is consumed either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack(); //goBack()表示返回WebView的上一页面
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // For the sign-in flow the caller always gets RESULT_OK with isSignIn, which is false if
        // no sign-in page loaded.
        if (1 == requestType) {
            Intent i = new Intent();
            i.putExtra("isSignIn", isSignedIn);
            setResult(RESULT_OK, i);
            finish();
        } else {
            finish();
        }
    }
}
