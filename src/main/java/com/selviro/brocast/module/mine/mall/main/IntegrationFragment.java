/*
 * Shows the points-mall goods as a paged list under a fixed header; IntegrationActivity uses it as
 * its first page. The presenter loads pages and answers through showItems, appendItems,
 * showNoMoreData or showLoadAbnormal, each of which drives the injected adapter. loadData records
 * whether the load is a refresh before delegating, so showItems can clear the old rows once, on
 * the refresh's first result. The adapter's load-more callback calls getMoreData.
 */
package com.selviro.brocast.module.mine.mall.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.selviro.brocast.R;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.component.IntegrationFragmentComponentImpl;
import com.selviro.brocast.di.module.IntegrationFragmentModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.RequestPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 积分兑换主页面UI
 */
public class IntegrationFragment extends BaseFragment<RequestPresenter> implements View.OnClickListener, IntegrationView {
    /**
     * 商品列表
     */
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    /**
     * 下拉刷新
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * 列表adapter
     */
    @Inject
    BaseQuickAdapter adapter;
    /**
     * 是否刷新，刷新时先清空列表
     */
    private boolean firstLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initInjector() {
        // Injects presenter and adapter. adapter is null before this, and initViews uses it.
        IntegrationFragmentComponentImpl.newBuilder()
                .module(new IntegrationFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showItems(List<IntegrationInfo> datum) {
        // Clears only on the first batch after loadData(true), then resets the flag. For example,
        // a refresh returning 10 items replaces the list, while a non-refresh load only updates
        // it.
        if (firstLoad) {
            firstLoad = false;
            adapter.cleanItems();
        }
        adapter.updateItems(datum);
    }

    @Override
    public void appendItems(List<IntegrationInfo> datum) {
        // Ends the adapter's load-more state before adding the new page.
        adapter.loadComplete();
        adapter.addItems(datum);
    }

    @Override
    public void showLoadAbnormal() {
        adapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        adapter.noMoreData();
    }

    /**
     * The fragment never requests rules or user info, so these callbacks are empty.
     */
    @Override
    public void showMoneyRules(MoneyRulesInfo domain) {

    }

    @Override
    public void showUserInfo(LoginInfo result) {

    }

    /**
     * 设置initdata
     */
    @Override
    protected void initViews() {
        // The animation wrapper is what the RecyclerView shows, but the injected adapter still
        // holds the data and receives every update.
        SlideInBottomAnimationAdapter slideAdapter = new SlideInBottomAnimationAdapter(adapter);
        RecyclerHelper.setupRecyclerView(context, mRvNewsList, slideAdapter, 2);
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreData();
            }
        });
        //列表头部
        View headerView = LayoutInflater.from(context)
                .inflate(R.layout.layout_integration_mall_list_head, null);
        // The header is inflated without a parent and then added to the adapter. Its divider line
        // is made visible.
        adapter.addHeaderView(headerView);
        //显示头部分割线
        headerView.findViewById(R.id.common_item_line).setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData(boolean firstLoad) {
        // The flag is stored before the request so showItems can read it when results arrive.
        this.firstLoad = firstLoad;
        presenter.loadData(firstLoad);
    }

    @Override
    public void onClick(View v) {

    }

}
