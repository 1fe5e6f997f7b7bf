/*
 * Binds the exchange-detail screen's views into an IntegrationExchangeDetailActivity and clears
 * them again on unbind. No click listeners are attached, so unbind only nulls the fields the
 * constructor filled, in the same order. The field lists in the constructor, in unbind and in the
 * activity's @BindView declarations must stay in step.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class IntegrationExchangeDetailActivityBinding<T extends IntegrationExchangeDetailActivity> extends BaseUnbinder<T> {

    /**
     * Every lookup requires the id to be in source with the given type. A missing or mismatched
     * view stops construction with an error that names the quoted field, so the detail layout must
     * hold all fifteen ids.
     */
    public IntegrationExchangeDetailActivityBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvIntegrationExchangeProduct = finder.findRequiredViewAsType(source, R.id.tv_integration_exchange_product, "field 'mTvIntegrationExchangeProduct'", TextView.class);
        target.mTvMineIntegrationExchangeNo = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_exchange_no, "field 'mTvMineIntegrationExchangeNo'", TextView.class);
        target.mTvIntegrationExchangeMoney = finder.findRequiredViewAsType(source, R.id.tv_integration_exchange_money, "field 'mTvIntegrationExchangeMoney'", TextView.class);
        target.mTvUserinfoPlace = finder.findRequiredViewAsType(source, R.id.tv_userinfo_place, "field 'mTvUserinfoPlace'", TextView.class);
        // The place row is bound as a plain field here, because the detail screen only changes its
        // visibility.
        target.mRvUserinfoPlace = finder.findRequiredViewAsType(source, R.id.rv_userinfo_place, "field 'mRvUserinfoPlace'", RelativeLayout.class);
        target.mTvMineIntegrationAddress = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_address, "field 'mTvMineIntegrationAddress'", TextView.class);
        target.mTvMineIntegrationMessage = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_message, "field 'mTvMineIntegrationMessage'", TextView.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mRvMineIntegrationMessage = finder.findRequiredViewAsType(source, R.id.rv_mine_integration_message, "field 'mRvMineIntegrationMessage'", RelativeLayout.class);
        target.mTvMineIntegrationRecipients = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_recipients, "field 'mTvMineIntegrationRecipients'", TextView.class);
        target.mTvMineIntegrationPhone = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_phone, "field 'mTvMineIntegrationPhone'", TextView.class);
        target.mRvIntegrationRecipients = finder.findRequiredViewAsType(source, R.id.rv_integration_recipients, "field 'mRvIntegrationRecipients'", RelativeLayout.class);
        target.mRvIntegrationPhone = finder.findRequiredViewAsType(source, R.id.rv_integration_phone, "field 'mRvIntegrationPhone'", RelativeLayout.class);
        target.mRvIntegrationAddress = finder.findRequiredViewAsType(source, R.id.rv_integration_address, "field 'mRvIntegrationAddress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind, so the clearing below works from a local
        // reference.
        T target = (T)this.target;
        super.unbind();

        // After this, showExchangeDetail would dereference null fields, so it must not run once
        // unbind has happened.
        target.mToolbar = null;
        target.mTvIntegrationExchangeProduct = null;
        target.mTvMineIntegrationExchangeNo = null;
        target.mTvIntegrationExchangeMoney = null;
        target.mTvUserinfoPlace = null;
        target.mRvUserinfoPlace = null;
        target.mTvMineIntegrationAddress = null;
        target.mTvMineIntegrationMessage = null;
        target.mEmptyLayout = null;
        target.mRvMineIntegrationMessage = null;
        target.mTvMineIntegrationRecipients = null;
        target.mTvMineIntegrationPhone = null;
        target.mRvIntegrationRecipients = null;
        target.mRvIntegrationPhone = null;
        target.mRvIntegrationAddress = null;
    }
}
