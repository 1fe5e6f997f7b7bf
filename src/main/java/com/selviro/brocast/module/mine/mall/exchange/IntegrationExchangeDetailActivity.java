/*
 * Shows one completed exchange record. The "log_id" extra from the launching Intent goes into the
 * injected presenter, loadData asks the presenter to fetch, and showExchangeDetail fills the text
 * views. Recipient, phone, address, place and message each sit in their own row, which is hidden
 * with GONE when its value is empty, so only the details that were filled in take space. Product
 * name, count and price are always written. loadData depends on presenter, and in this class only
 * initInjector sets it.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.IntegrationExchangeOneInfo;
import com.selviro.brocast.component.IntegrationExchangeDetailActivityComponent;
import com.selviro.brocast.di.module.IntegrationExchangeDetailModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.widget.EmptyLayout;

public class IntegrationExchangeDetailActivity extends BaseSwipeBackActivity<Presenter> implements IntegrationExchangeDetailView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_integration_exchange_product)
    TextView mTvIntegrationExchangeProduct;
    @BindView(R.id.tv_mine_integration_exchange_no)
    TextView mTvMineIntegrationExchangeNo;
    @BindView(R.id.tv_integration_exchange_money)
    TextView mTvIntegrationExchangeMoney;
    @BindView(R.id.tv_userinfo_place)
    TextView mTvUserinfoPlace;
    @BindView(R.id.rv_userinfo_place)
    RelativeLayout mRvUserinfoPlace;
    @BindView(R.id.tv_mine_integration_address)
    TextView mTvMineIntegrationAddress;
    @BindView(R.id.tv_mine_integration_message)
    TextView mTvMineIntegrationMessage;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_mine_integration_message)
    RelativeLayout mRvMineIntegrationMessage;
    @BindView(R.id.tv_mine_integration_recipients)
    TextView mTvMineIntegrationRecipients;
    @BindView(R.id.tv_mine_integration_phone)
    TextView mTvMineIntegrationPhone;
    @BindView(R.id.rv_integration_recipients)
    RelativeLayout mRvIntegrationRecipients;
    @BindView(R.id.rv_integration_phone)
    RelativeLayout mRvIntegrationPhone;
    @BindView(R.id.rv_integration_address)
    RelativeLayout mRvIntegrationAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integration_exchange_detail;
    }

    @Override
    protected void initInjector() {
        // If the Intent has no "log_id" extra this is null, and it is passed on unchecked as the
        // presenter's exchangeId.
        String log_id = getIntent().getStringExtra("log_id");
        // Builds the component with this activity as the view and the log id, then injects
        // presenter into this activity.
        IntegrationExchangeDetailActivityComponent.newBuilder().module(new IntegrationExchangeDetailModule(this,log_id)).build().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarRes(mToolbar, true, R.string.tools_common_exchange_detail);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Only delegates. isRefresh is passed through, and the fetched record arrives later
        // through showExchangeDetail.
        presenter.loadData(isRefresh);
    }

    @Override
    public void showExchangeDetail(IntegrationExchangeOneInfo info) {
        // Each optional row is set both ways, VISIBLE or GONE, so a second call with new data
        // shows a row that an earlier empty value hid. TextUtils.isEmpty treats null and "" the
        // same.
        if (!TextUtils.isEmpty(info.getContacts_user())){
            mRvIntegrationRecipients.setVisibility(View.VISIBLE);
            mTvMineIntegrationRecipients.setText(info.getContacts_user());
        }else{
            mRvIntegrationRecipients.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getContacts_mobile())){
            mRvIntegrationPhone.setVisibility(View.VISIBLE);
            mTvMineIntegrationPhone.setText(info.getContacts_mobile());
        }else{
            mRvIntegrationPhone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getAddress())){
            mRvIntegrationAddress.setVisibility(View.VISIBLE);
            mTvMineIntegrationAddress.setText(info.getAddress());
        }else{
            mRvIntegrationAddress.setVisibility(View.GONE);
        }

        // The place row needs both parts and joins them with a dash: province "A" and city "B"
        // show as "A-B". If either part is empty, the whole row is hidden.
        if (!TextUtils.isEmpty(info.getProvince()) && !TextUtils.isEmpty(info.getCity())){
            mRvUserinfoPlace.setVisibility(View.VISIBLE);
            mTvUserinfoPlace.setText(info.getProvince() + "-" + info.getCity());
        }else{
            mRvUserinfoPlace.setVisibility(View.GONE);
        }

        mTvIntegrationExchangeProduct.setText(info.getGoods_name());
        mTvMineIntegrationExchangeNo.setText(info.getExchange_count());
        // The currency name from PrefStore is appended with no separator: a total of 100 and the
        // name "pts" show as "100pts".
        mTvIntegrationExchangeMoney.setText(info.getTotal_price() + PrefStore.getMoneyName());

        // The message row follows the same rule as the other optional rows.
        if (!TextUtils.isEmpty(info.getMsg())){
            mRvMineIntegrationMessage.setVisibility(View.VISIBLE);
            mTvMineIntegrationMessage.setText(info.getMsg());
        }else{
            mRvMineIntegrationMessage.setVisibility(View.GONE);
        }
    }
}
