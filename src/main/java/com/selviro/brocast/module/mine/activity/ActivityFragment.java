/*
 * Shows one tab of paged activity entries in a RecyclerView and acts as the presenter's
 * LoadMoreView. initInjector reads the tab position and builds the component that fills the
 * presenter and adapter. initViews wraps the adapter in a slide-in animation and wires the end of
 * the list to presenter.getMoreData. The refreshing flag, set by loadData, tells the next
 * showItems call to clear old rows first. appendItems adds a following page after ending the
 * adapter's loading state.
 */
package com.selviro.brocast.module.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selviro.brocast.R;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.selviro.brocast.api.bean.ActivityListInfo;
import com.selviro.brocast.component.ActivityFragmentComponentImpl;
import com.selviro.brocast.di.module.ActivityFragmentModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.LoadMoreView;
import com.selviro.brocast.module.base.Presenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.List;

import javax.inject.Inject;

/**
 * One tab's list. The position argument goes into ActivityFragmentModule, which is used to inject the
 * presenter and adapter.
 */
public class ActivityFragment extends BaseFragment<Presenter> implements LoadMoreView<List<ActivityListInfo>> {

    @Inject
    BaseQuickAdapter adapter;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private int position;
    private boolean refreshing;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initInjector() {
        if (getArguments() != null) {
            // A missing bundle or a missing key leaves position at 0, so the fragment then acts as
            // the first tab.
            position = getArguments().getInt("position", 0);
        }
        ActivityFragmentComponentImpl.builder().activityFragmentModule(new ActivityFragmentModule(this, position)).build().inject(this);
    }

    @Override
    protected void initViews() {
        // The RecyclerView receives the animation wrapper rather than the adapter itself. Item
        // changes still go through adapter.
        SlideInBottomAnimationAdapter slideInBottomAdapter = new SlideInBottomAnimationAdapter(adapter);
        RecyclerHelper.initRecyclerView(context, mRvNewsList, false, slideInBottomAdapter);
        // Reaching the end of the list asks the presenter for the next page through getMoreData.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreData();
            }
        });
    }

    @Override
    public void loadData(boolean refresh) {
        // The flag must be set before the request starts, because showItems checks it when the
        // reply arrives.
        this.refreshing = refresh;
        presenter.loadData(refresh);
    }


    @Override
    public void showItems(List<ActivityListInfo> data) {
        if (refreshing) {
            refreshing = false;
            // Clearing happens once per refresh. The flag is reset here, so later showItems calls
            // keep the existing rows.
            adapter.cleanItems();
        }
        adapter.updateItems(data);
    }

    @Override
    public void appendItems(List<ActivityListInfo> data) {
        adapter.loadComplete();
        adapter.addItems(data);
    }

    /**
     * showLoadAbnormal and showNoMoreData map to the adapter's loadAbnormal and noMoreData states.
     */
    @Override
    public void showLoadAbnormal() {
        adapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        adapter.noMoreData();
    }
}
