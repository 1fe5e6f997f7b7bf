package com.selviro.brocast.module.mine.mall.rule;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.selviro.brocast.R;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.selviro.brocast.api.bean.IntegrationRuleInfo;
import com.selviro.brocast.component.IntegrationRuleActivityComponent;
import com.selviro.brocast.di.module.IntegrationRuleModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.LoadMoreView;
import com.selviro.brocast.module.base.Presenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment listing the rules. The presenter and adapter are injected, and the list header is added
 * in initViews.
 */
public class IntegrationRuleActivity extends BaseFragment<Presenter> implements LoadMoreView<List<IntegrationRuleInfo>> {


    @Inject
    BaseQuickAdapter adapter;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;


    private boolean refreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initInjector() {
        // initViews and the load-more listener use adapter and presenter, so this injection must
        // already have run before either of them is reached.
        IntegrationRuleActivityComponent.newBuilder().module(new IntegrationRuleModule(this)).build().inject(this);
    }

    @Override
    protected void initViews() {
        // The injected adapter is wrapped only for display. Items are still added and cleared
        // through `adapter` itself.
        SlideInBottomAnimationAdapter mAdapter = new SlideInBottomAnimationAdapter(adapter);
        RecyclerHelper.initRecyclerView(context, mRvNewsList, true, mAdapter);

        // Reaching the end of the list asks the presenter for the next page. The answer comes back
        // as appendItems, showLoadAbnormal or showNoMoreData.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreData();
            }
        });
        View view = LayoutInflater.from(context).inflate(R.layout.layout_integration_mall_list_head, null);
        adapter.addHeaderView(view);
    }

    @Override
    public void loadData(boolean refresh) {
        // Remembered so that the next showItems replaces the old items instead of keeping
        // them.
        this.refreshing = refresh;
        presenter.loadData(refresh);
    }

    @Override
    public void showItems(List<IntegrationRuleInfo> list) {
        // Only the first result after a refresh clears the list. The flag is reset so later
        // results do not clear it again.
        if (refreshing) {
            refreshing = false;
            adapter.cleanItems();
        }
        adapter.updateItems(list);
    }

    @Override
    public void appendItems(List<IntegrationRuleInfo> list) {
        // The load-more state is finished before the new page is added.
        adapter.loadComplete();
        adapter.addItems(list);
    }

    @Override
    public void showLoadAbnormal() {
        // The presenter calls this when a load-more request fails.
        adapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        // The presenter calls this when a page is empty or shorter than 10 items, so no further
        // pages are requested.
        adapter.noMoreData();
    }


}
