/*
 * Looks up every view of the gift detail screen in source and stores it on the
 * IntegrationDetailActivity's fields, after the base unbinder has been constructed. The exchange
 * button is the only view that also gets a listener, and its taps call target.onClick() with no
 * argument. unbind() lets the base class release its state first, then nulls all thirteen fields
 * and detaches that listener, so the activity holds no bound views afterwards.
 */
package com.selviro.brocast.module.mine.mall.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.utils.xrichtext.XRichText;
import com.selviro.brocast.widget.EmptyLayout;

/**
 * Binds the gift detail views and routes taps on the exchange button to target.onClick().
 * unbind() reverses both.
 */
public class IntegrationDetailActivityBinding<T extends IntegrationDetailActivity> extends BaseUnbinder<T> {
  /**
   * Kept only so unbind() can detach the click listener.
   */
  private View exchangeView;

  public IntegrationDetailActivityBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each lookup throws if its id is absent or the view has a different type, so the layout must
    // keep every id used here; the string names the field in that error.
    target.mIvIntegrationLarger = finder.findRequiredViewAsType(source, R.id.iv_integration_larger, "field 'mIvIntegrationLarger'", ImageView.class);
    target.mLvIntegrationLarger = finder.findRequiredViewAsType(source, R.id.lv_integration_larger, "field 'mLvIntegrationLarger'", RelativeLayout.class);
    target.mTvIntegrationStockBalance = finder.findRequiredViewAsType(source, R.id.tv_integration_stock_balance, "field 'mTvIntegrationStockBalance'", TextView.class);
    target.mTvIntegrationTime = finder.findRequiredViewAsType(source, R.id.tv_integration_time, "field 'mTvIntegrationTime'", TextView.class);
    target.mTvIntegrationNo = finder.findRequiredViewAsType(source, R.id.tv_integration_no, "field 'mTvIntegrationNo'", TextView.class);
    target.mTvIntegrationIntroduction = finder.findRequiredViewAsType(source, R.id.tv_integration_introduction, "field 'mTvIntegrationIntroduction'", TextView.class);
    target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The button is fetched untyped so one instance both becomes the Button field and receives the
    // listener; castView then checks that it really is a Button.
    view = finder.findRequiredView(source, R.id.btn_integration_exchange_now, "field 'mBtnIntegrationExchangeNow' and method 'onClick'");
    target.mBtnIntegrationExchangeNow = finder.castView(view, R.id.btn_integration_exchange_now, "field 'mBtnIntegrationExchangeNow'", Button.class);
    exchangeView = view;
    // Debouncing ignores taps that arrive in quick succession, so a double tap does not fire
    // onClick() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, because target.onClick() takes no argument.
        target.onClick();
      }
    });
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTvMineIntegrationExchangeKnow = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_exchange_know, "field 'mTvMineIntegrationExchangeKnow'", XRichText.class);
    target.mTvMineIntegrationIntroduce = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_introduce, "field 'mTvMineIntegrationIntroduce'", XRichText.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so that its fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mIvIntegrationLarger = null;
    target.mLvIntegrationLarger = null;
    target.mTvIntegrationStockBalance = null;
    target.mTvIntegrationTime = null;
    target.mTvIntegrationNo = null;
    target.mTvIntegrationIntroduction = null;
    target.mBottomNav = null;
    target.mToolbar = null;
    target.mBtnIntegrationExchangeNow = null;
    target.mEmptyLayout = null;
    target.mTvMineIntegrationExchangeKnow = null;
    target.mTvMineIntegrationIntroduce = null;
    target.mWebView = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
