/*
 * Lists circle comment entries in a paged, pull-to-refresh RecyclerView and acts as the view for
 * the presenter injected from CirclesMineCommentModule. loadData records whether the load is a
 * refresh and asks the presenter. The presenter answers through showItems, appendItems,
 * showLoadAbnormal, showNoMoreData or showEmptyView, and the adapter's load-more callback asks for
 * the next page through getMoreData. The inherited isLoaded flag decides whether showItems clears
 * the old items first.
 */
package com.selviro.brocast.module.mine.circlesmine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.CiclesMineCommentListAdapter;
import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.component.CiclesMineCommentListComponentImpl;
import com.selviro.brocast.di.module.CirclesMineCommentModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.circles.detail.CirclesDetailView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class CiclesMineCommentListFragment extends BaseFragment<RequestPresenter> implements CirclesDetailView {
    public String userId;

    @Inject
    CiclesMineCommentListAdapter adapter;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.default_bg)
    TextView mDefaultBg;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutCompat mSwipeRefresh;

    /**
     * Shows the default background. showItems hides it again when data arrives.
     */
    @Override
    public void showEmptyView() {
        mDefaultBg.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_list;
    }

    @Override
    protected void initInjector() {
        CiclesMineCommentListComponentImpl
                .builder()
                .circlesMineCommentModule(new CirclesMineCommentModule(this, "", null, ""))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The adapter is wrapped for slide-in animation. When it needs another page, it calls
        // presenter.getMoreData().
        RecyclerHelper.setupRecyclerView(context, mRvNewsList, true, new SlideInBottomAnimationAdapter(adapter));
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreData();
            }
        });
        mRvNewsList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstItemTop;
                // An empty or missing list counts as scrolled to the top, so refresh stays
                // enabled; with a first row at top -40, refresh stays disabled until that top is
                // back at 0 or more.
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    firstItemTop = 0;
                } else {
                    firstItemTop = recyclerView.getChildAt(0).getTop();
                }
                // 列表滚动到顶部时才允许下拉刷新
                mSwipeRefresh.setEnabled(firstItemTop >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void loadData(boolean isLoaded) {
        // Kept so showItems knows this load replaces the old items rather than adding to
        // them.
        this.isLoaded = isLoaded;
        presenter.loadData(this.isLoaded);
    }

    /**
     * Single-object results are ignored here; only the list callbacks change the screen.
     */
    @Override
    public void showData(Object data) {
    }

    @Override
    public void showItems(List<CirclesDetailListInfo> date) {
        // The flag is cleared first, so only the first delivery after a refresh empties the
        // adapter; later calls just update it.
        if (isLoaded) {
            isLoaded = false;
            adapter.cleanItems();
        }
        if (mDefaultBg.getVisibility() == View.VISIBLE) {
            mDefaultBg.setVisibility(View.GONE);
        }
        adapter.updateItems(date);
    }

    @Override
    public void appendItems(List<CirclesDetailListInfo> data) {
        // The load-more state is closed before the page is added.
        adapter.loadComplete();
        adapter.addItems(data);
    }

    @Override
    public void showLoadAbnormal() {
        // These forward the presenter's paging outcomes to the adapter.
        adapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        adapter.noMoreData();
    }
}
