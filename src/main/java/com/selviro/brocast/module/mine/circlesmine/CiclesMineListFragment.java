/*
 * Lists a user's circles in a paged, pull-to-refresh RecyclerView and lets the author delete
 * entries. getLayoutId reads the user id and author flag from the arguments. initInjector marks
 * the viewer as author when the stored user id matches, then builds the module with these values
 * and deleteListener; initViews wires paging and refresh. A confirmed delete saves the row
 * position and sends a request through the presenter. onOperationResult then removes that row, or
 * clears the list and shows the empty background when the adapter reports two items.
 */
package com.selviro.brocast.module.mine.circlesmine;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.CiclesListAdapter;
import com.selviro.brocast.adapter.entity.CiclesListItem;
import com.selviro.brocast.api.bean.CirclesListInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.component.CiclesMineListComponentImpl;
import com.selviro.brocast.di.module.CirclesMineListModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.circles.circleslist.CiclesListView;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class CiclesMineListFragment extends BaseFragment<RequestPresenter> implements CiclesListView {
    public String userId;
    public boolean isAuthor;
    /**
     * Row of the pending delete, set in onDelete and read back in onOperationResult.
     */
    public int position;

    @Inject
    CiclesListAdapter adapter;

    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.default_bg)
    TextView mDefaultBg;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutCompat mSwipeRefresh;


    @Override
    public void showItems(List<CiclesListItem> list) {
        if (isLoaded) {
            // The adapter is told a refresh is under way before its items are cleared.
            adapter.setRefreshing(isLoaded);
            isLoaded = false;
            adapter.cleanItems();
        }
        if (mDefaultBg.getVisibility() == View.VISIBLE) {
            mDefaultBg.setVisibility(View.GONE);
        }
        adapter.setItems(list);
        adapter.updateItems(list);
    }

    @Override
    public void appendItems(List<CiclesListItem> list) {
        adapter.appendItems(list);
        adapter.loadComplete();
        adapter.addItems(list);
    }

    @Override
    public void onOperationResult(Object info) {
        // Only a CommonInfo result counts as a finished delete; any other object is ignored.
        if (info instanceof CommonInfo && (CommonInfo) info != null) {
            // With exactly two items reported, the list is emptied and the default background is
            // shown instead of removing one row.
            if(adapter.getItemCount() == 2){
                adapter.cleanItems();
                showEmptyView();
            }else{
                // Removes the row saved by onDelete; for example, onDelete(3, id) stores 3, and
                // row 3 is removed here.
                adapter.removeItem(position);
            }
        }
    }

    @Override
    public void showLoadAbnormal() {
        adapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        adapter.noMoreData();
    }

    @Override
    public void showEmptyView() {
        mDefaultBg.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        // Without arguments, userId stays null and isAuthor stays false; initInjector passes these
        // values into the module.
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            Log.e("mUserIdmUserId",userId+"-2");
            isAuthor = getArguments().getBoolean("isAuther");
        }
        return R.layout.fragment_release_list;
    }

    @Override
    protected void initInjector() {
        // The stored user id is the receiver, so a null userId gives false rather than an
        // exception; a match makes the viewer the author even when the argument said otherwise.
        if (PrefStore.getUserId().equals(userId)) {
            isAuthor = true;
        }
        Log.e("mUserIdmUserId",userId+"--");
        CiclesMineListComponentImpl
                .builder()
                .circlesMineListModule(new CirclesMineListModule(this, userId, isAuthor, true, deleteListener))
                .build()
                .inject(this);
    }

    /**
     * Assigned as a field initializer, so it already exists when initInjector hands it to the module.
     * Only delete requests do anything.
     */
    private CiclesListAdapter.OnCircleActionListener deleteListener = new CiclesListAdapter.OnCircleActionListener() {
        @Override
        public void onPraise(String tagId) {

        }

        @Override
        public void onShare(CirclesListInfo circle) {

        }

        @Override
        public void onFollow(String actionId, int actionType) {

        }

        @Override
        public void onDelete(final int position, final String circleId) {
            // Saved before the dialog opens so onOperationResult knows which row to drop after the
            // request returns.
            CiclesMineListFragment.this.position = position;
            DialogUtils.showConfirmDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Params are cleared first so only the circle id from this delete is sent.
                    clearParams();
                    params.put("cricle_id", circleId);
                    presenter.request(2, params);
                }
            });
        }
    };

    @Override
    protected void initViews() {
        // Same wiring as the comment list: animated adapter, with load-more going to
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
                // Same top-of-list check as the comment list: refresh is enabled only when the
                // first laid-out row's top is 0 or more.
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
        // Stored for showItems, which clears the adapter once when this load is a refresh.
        this.isLoaded = isLoaded;
        presenter.loadData(this.isLoaded);
    }
}
