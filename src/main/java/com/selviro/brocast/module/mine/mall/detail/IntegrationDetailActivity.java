/*
 * Shows one points-mall item. The intent supplies the item id and a stock value, and a signed
 * detail page for that id is loaded into the WebView. The presenter's item record arrives through
 * showDetail, which fills the image, stock, end time, price and rich-text sections and keeps the
 * name, price and getWay for the exchange button. The button is disabled when the stock extra is
 * "0" or, once the record is in, when the stored balance is below the price. Pressing it opens the
 * exchange screen, and a RESULT_OK coming back from it is passed up before this screen closes.
 */
package com.selviro.brocast.module.mine.mall.detail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.api.api.ApiUrls;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.IntegrationDetailInfo;
import com.selviro.brocast.component.IntegrationDetailActivityComponent;
import com.selviro.brocast.di.module.IntegrationDetailModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ColorSpanBuilder;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.RichTextHelper;
import com.selviro.brocast.utils.SignUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.xrichtext.XRichText;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.HashMap;
import java.util.Map;

public class IntegrationDetailActivity extends BaseSwipeBackActivity<RequestPresenter> implements
        IntegrationDetailView {
    /**
     * goodsName, price and getWay stay empty until showDetail fills them, so a click before the
     * record arrives forwards empty strings to the exchange screen.
     */
    private String goodsName = "";
    private String price = "";
    /**
     * Raw stock extra from the intent; it may be null, which initViews treats the same as any
     * non-"0" value.
     */
    private String stockBalance;
    private String gid, getWay = "";
    @BindView(R.id.iv_integration_larger)
    ImageView mIvIntegrationLarger;
    @BindView(R.id.lv_integration_larger)
    RelativeLayout mLvIntegrationLarger;
    @BindView(R.id.tv_integration_stock_balance)
    TextView mTvIntegrationStockBalance;
    @BindView(R.id.tv_integration_time)
    TextView mTvIntegrationTime;
    @BindView(R.id.tv_integration_no)
    TextView mTvIntegrationNo;
    @BindView(R.id.tv_integration_introduction)
    TextView mTvIntegrationIntroduction;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_integration_exchange_now)
    Button mBtnIntegrationExchangeNow;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_mine_integration_exchange_know)
    XRichText mTvMineIntegrationExchangeKnow;
    @BindView(R.id.tv_mine_integration_introduce)
    XRichText mTvMineIntegrationIntroduce;
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Complete detail-page address built in initViews, signature included.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integration_detail;
    }

    @Override
    protected void initInjector() {
        // initViews reads both of these and the injected module is built with gid, so this method
        // has to run before initViews.
        gid = getIntent().getStringExtra("gid");
        stockBalance = getIntent().getStringExtra("stock_balance");
        IntegrationDetailActivityComponent.newBuilder().module(new IntegrationDetailModule(this, gid)).build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarRes(mToolbar, true, R.string.tools_common_integration_detail);
        // Only the exact string "0" disables the button here; null, empty or any other value
        // leaves it clickable until showDetail compares balance and price.
        if (!TextUtils.isEmpty(stockBalance) && stockBalance.equals("0")) {
            ViewUtils.applyDisabledStyle(mBtnIntegrationExchangeNow);
            mBtnIntegrationExchangeNow.setText(R.string.tv_mine_integration_mall_no_data);
            mBtnIntegrationExchangeNow.setClickable(false);
        } else {
            ViewUtils.setupClickView(mBtnIntegrationExchangeNow);
        }
        // The signature covers these four values and the path string; the query built below
        // repeats the same token, device and gid values next to the sign.
        Map<String, Object> gsonParams = new HashMap<>();
        gsonParams.put("token", PrefStore.getToken());
        gsonParams.put("gid", gid);
        gsonParams.put("device_token", PrefUtils.getString("device_token"));
        gsonParams.put("device_type", "Android");
        String sign = SignUtils.getSign("http://api.shop.example/wap/Goods/detail", gsonParams);
        // ApiUrls.server is applied only to the address that is loaded, not to the path string
        // passed to SignUtils.
        url = ApiUrls.server("http://api.shop.example/wap/Goods/detail") + "?token=" + PrefStore.getToken() +
                "&device_type=Android" + "&device_token=" + PrefUtils.getString("device_token") + "&sign=" + sign + "&gid=" + gid;
        mWebView.loadUrl(url);
        initWebSettings();
        initWebViewClient();
    }

    @Override
    protected void loadData(boolean refresh) {
        // IntegrationDetailPresenter's loadData fetches the goods record for gid and hands it to
        // showDetail.
        presenter.loadData(refresh);
    }

    /**
     * Enables JavaScript, DOM storage, databases and an app cache kept under the app's cache
     * directory, lays the page out as a single column at overview width with zoom off, and sets
     * UTF-8 as the default text encoding.
     */
    private void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        mWebView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Images load automatically only on KitKat and later; on older releases automatic image
        // loading is turned off.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(mWebView.getContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
    }

    /**
     * A null record is ignored and leaves every view as it was. The local stockBalance built below
     * is the label text; it shadows the intent field, which is not changed here.
     */
    @Override
    public void showDetail(IntegrationDetailInfo integrationDetailInfo) {
        if (integrationDetailInfo != null) {
            ImageLoader.loadImage(IntegrationDetailActivity.this, integrationDetailInfo.getPath(), mIvIntegrationLarger, ImageOptions.getOptions(1), 1);
            String stockBalance = getString(R.string.tv_mine_integration_stock_balance) +
                    integrationDetailInfo.getStock_balance();
            String time = getString(R.string.tv_mine_integration_time) + integrationDetailInfo.getEnd_time();
            String no = integrationDetailInfo.getPrice();
            // The builder gets the whole label, the raw value inside it and common_black; the
            // stock and end-time labels are built the same way.
            ColorSpanBuilder builder = new ColorSpanBuilder(this, stockBalance, integrationDetailInfo.getStock_balance(), R.color.common_black).build();
            mTvIntegrationStockBalance.setText(builder.getSpannable());
            builder = new ColorSpanBuilder(this, time, integrationDetailInfo.getEnd_time(), R.color.common_black).build();
            mTvIntegrationTime.setText(builder.getSpannable());
            // The price is shown as the raw string, with no label in front.
            mTvIntegrationNo.setText(no);
            goodsName = integrationDetailInfo.getGoods_name();
            price = integrationDetailInfo.getPrice();
            mTvIntegrationIntroduction.setText(goodsName);
            getWay = integrationDetailInfo.getGet_way();
            // Each rich-text block is loaded only when the record has text for it, so an empty
            // field leaves that view as laid out.
            if (!TextUtils.isEmpty(integrationDetailInfo.getExchange_desc())) {
                RichTextHelper.loadRichText(IntegrationDetailActivity.this, mTvMineIntegrationExchangeKnow, integrationDetailInfo.getExchange_desc());
            }
            if (!TextUtils.isEmpty(integrationDetailInfo.getContent())) {
                RichTextHelper.loadRichText(IntegrationDetailActivity.this, mTvMineIntegrationIntroduce, integrationDetailInfo.getContent());
            }
            // Both strings must parse as numbers, or parseDouble throws. Example: a stored balance
            // of "50" and a price of "80" give a negative compare, so the button is disabled and
            // its text replaced. Since this runs after initViews, it overwrites the out-of-stock
            // text when both apply, and a sufficient balance never re-enables a button disabled
            // for zero stock.
            double balance = Double.parseDouble(PrefStore.getMoneyCount());
            double cost = Double.parseDouble(price);
            if (Double.compare(balance, cost) < 0) {
                ViewUtils.applyDisabledStyle(mBtnIntegrationExchangeNow);
                mBtnIntegrationExchangeNow.setText(R.string.toast_integration_price);
                mBtnIntegrationExchangeNow.setClickable(false);
            }
        }

    }

    /**
     * Forwards the values saved by showDetail, so the exchange screen gets the unit price and
     * getWay of the record last shown.
     */
    @OnClick(R.id.btn_integration_exchange_now)
    public void onClick() {
        UIHelper.toIntegrationExchange(IntegrationDetailActivity.this, gid, goodsName, price, getWay);
    }

    private void initWebViewClient() {
        // Only link handling differs from the defaults; the page, error and HTTP-error callbacks
        // just call the superclass.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Links reported through this callback are loaded into this same WebView and marked
            // handled, so they stay inside the activity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Delivered only on Android M and later, matching the annotation.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result under REQUEST_CODE_INTEGRATION is acted on: an empty OK intent
        // is set and the screen closes, so its own caller also learns the exchange went through.
        // IntegrationExchangeActivity returns RESULT_OK from showExchangeInfo.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UIHelper.REQUEST_CODE_INTEGRATION:
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
