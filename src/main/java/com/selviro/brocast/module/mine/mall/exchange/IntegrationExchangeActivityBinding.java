/*
 * Binds the exchange form's views into an IntegrationExchangeActivity and sends clicks on the
 * place row and the exchange button to target.onClick. The constructor does all the binding in one
 * pass: each view is found in source through the Finder and written into a target field. unbind
 * clears the same fields and detaches both listeners. The two clickable views are also kept in
 * this object's own fields, so unbind can still reach them after the target's fields are nulled.
 * unbind assumes it runs once, after construction, because it dereferences those two stored views
 * before clearing them.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.ClearEditText;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.QuantityView;

/**
 * Generic over T so a subclass of IntegrationExchangeActivity can use the same binding. target,
 * finder and source go to BaseUnbinder, and unbind reads the target back from there.
 */
public class IntegrationExchangeActivityBinding<T extends IntegrationExchangeActivity> extends BaseUnbinder<T> {

    /**
     * Kept so unbind can remove the place row's click listener without going through
     * target.mRvUserinfoPlace, which is nulled first.
     */
    private View userinfoPlaceView;
    /**
     * Kept for the same listener cleanup on the exchange button.
     */
    private View exchangeNowView;

    /**
     * Each findRequired call throws instead of returning null when the id is missing from source
     * or has the wrong type, and the quoted text is used in that error. The layout must therefore
     * contain every id listed here.
     */
    public IntegrationExchangeActivityBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvIntegrationExchangeProduct = finder.findRequiredViewAsType(source, R.id.tv_integration_exchange_product, "field 'mTvIntegrationExchangeProduct'", TextView.class);
        target.mQuantityViewDefault = finder.findRequiredViewAsType(source, R.id.quantityView_default, "field 'mQuantityViewDefault'", QuantityView.class);
        target.mTvIntegrationExchangeMoney = finder.findRequiredViewAsType(source, R.id.tv_integration_exchange_money, "field 'mTvIntegrationExchangeMoney'", TextView.class);
        target.mTvIntegrationAccountMoney = finder.findRequiredViewAsType(source, R.id.tv_integration_account_money, "field 'mTvIntegrationAccountMoney'", TextView.class);
        target.mTvUserinfoPlace = finder.findRequiredViewAsType(source, R.id.tv_userinfo_place, "field 'mTvUserinfoPlace'", TextView.class);
        // Fetched as a plain View first because this view both fills a field and gets a click
        // listener; castView then checks that it is a RelativeLayout.
        View userinfoPlaceView = finder.findRequiredView(source, R.id.rv_userinfo_place, "field 'mRvUserinfoPlace' and method 'onClick'");
        target.mRvUserinfoPlace = finder.castView(userinfoPlaceView, R.id.rv_userinfo_place, "field 'mRvUserinfoPlace'", RelativeLayout.class);
        this.userinfoPlaceView = userinfoPlaceView;
        // DebouncingOnClickListener ignores further clicks until the first has been handled on the
        // main thread, so a fast double tap reaches target.onClick once.
        userinfoPlaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both listeners call the same target.onClick with the clicked view, so one
                // handler receives clicks from the place row and from the exchange button.
                target.onClick(view);
            }
        });
        target.mEdtIntegrationDetailAddress = finder.findRequiredViewAsType(source, R.id.edt_integration_detail_address, "field 'mEdtIntegrationDetailAddress'", ClearEditText.class);
        target.mEdtintegrationMessage = finder.findRequiredViewAsType(source, R.id.edtintegration_message, "field 'mEdtintegrationMessage'", ClearEditText.class);
        // Same pattern as the place row: a plain lookup, then a cast to Button, then a stored
        // reference and a debounced listener.
        View exchangeNowView = finder.findRequiredView(source, R.id.btn_integration_exchange_now, "field 'mBtnIntegrationExchangeNow' and method 'onClick'");
        target.mBtnIntegrationExchangeNow = finder.castView(exchangeNowView, R.id.btn_integration_exchange_now, "field 'mBtnIntegrationExchangeNow'", Button.class);
        this.exchangeNowView = exchangeNowView;
        exchangeNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mEdtIntegrationRecipients = finder.findRequiredViewAsType(source, R.id.edt_integration_recipients, "field 'mEdtIntegrationRecipients'", ClearEditText.class);
        target.mEdtIntegrationPhone = finder.findRequiredViewAsType(source, R.id.edt_integration_phone, "field 'mEdtIntegrationPhone'", ClearEditText.class);
        target.mRvIntegrationRecipients = finder.findRequiredViewAsType(source, R.id.rv_integration_recipients, "field 'mRvIntegrationRecipients'", RelativeLayout.class);
        target.mRvIntegrationPhone = finder.findRequiredViewAsType(source, R.id.rv_integration_phone, "field 'mRvIntegrationPhone'", RelativeLayout.class);
        target.mRvIntegrationAddress = finder.findRequiredViewAsType(source, R.id.rv_integration_address, "field 'mRvIntegrationAddress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind runs, so the nulling below does not depend on
        // what the base class leaves in this.target.
        T target = (T)this.target;
        super.unbind();

        // Clearing every bound field releases the views. Any later use of them then fails at once
        // as null instead of touching a dead layout.
        target.mToolbar = null;
        target.mTvIntegrationExchangeProduct = null;
        target.mQuantityViewDefault = null;
        target.mTvIntegrationExchangeMoney = null;
        target.mTvIntegrationAccountMoney = null;
        target.mTvUserinfoPlace = null;
        target.mRvUserinfoPlace = null;
        target.mEdtIntegrationDetailAddress = null;
        target.mEdtintegrationMessage = null;
        target.mBtnIntegrationExchangeNow = null;
        target.mBottomNav = null;
        target.mEmptyLayout = null;
        target.mEdtIntegrationRecipients = null;
        target.mEdtIntegrationPhone = null;
        target.mRvIntegrationRecipients = null;
        target.mRvIntegrationPhone = null;
        target.mRvIntegrationAddress = null;

        // Nulling the target fields above does not detach the listeners, and each anonymous
        // listener holds the target. So they are removed here through the retained views, which
        // are then dropped.
        this.userinfoPlaceView.setOnClickListener(null);
        this.userinfoPlaceView = null;
        this.exchangeNowView.setOnClickListener(null);
        this.exchangeNowView = null;
    }
}
