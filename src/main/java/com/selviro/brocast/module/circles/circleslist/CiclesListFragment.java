/*
 * Shows a pull-to-refresh, load-more list of circle posts for one circle type and forwards row
 * actions to the presenter. onCreate reads the type, initInjector builds the component with that
 * type and the row-action listener, and initViews puts the injected adapter behind a slide-in
 * animation and routes load-more to presenter.getMoreData. loadData records isLoaded and asks the
 * presenter for a page, and the presenter answers through showItems, appendItems, showNoMoreData
 * and showLoadAbnormal. Follow and praise fill the inherited params map and call
 * presenter.request, while share opens a share dialog whose activity result is passed on to
 * UMShareAPI.
 */
package com.selviro.brocast.module.circles.circleslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.CiclesListAdapter;
import com.selviro.brocast.adapter.entity.CiclesListItem;
import com.selviro.brocast.api.bean.CirclesListInfo;
import com.selviro.brocast.api.bean.PraiseCommonInfo;
import com.selviro.brocast.api.bean.RemarkCommonInfo;
import com.selviro.brocast.component.CiclesListComponentImpl;
import com.selviro.brocast.di.module.CirclesListModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.share.ShareHelper;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.UrlParser;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.umeng.socialize.UMShareAPI;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import java.util.List;

import javax.inject.Inject;

public class CiclesListFragment extends BaseFragment<RequestPresenter> implements CiclesListView {

    /**
     * Bundle key under which newInstance stores the circle type and onCreate reads it back.
     */
    private static final String CICLES_TYPE_KEY = "CiclesTypeKey";

    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutCompat mSwipeRefresh;
    /**
     * Stays null when the fragment has no arguments bundle, and is passed as is to
     * CirclesListModule.
     */
    private String type;

    @Inject
    CiclesListAdapter adapter;
    /**
     * Joined with PrefStore.getSlogan() to form the last argument of ShareHelper.create in
     * onShare.
     */
    private String shareCirclesName;
    private String cricleContent;

    public CiclesListFragment() {
    }

    /**
     * The type goes into the fragment arguments rather than a field, so a fragment that Android
     * re-creates from saved state still finds it in onCreate.
     */
    public static CiclesListFragment newInstance(String type) {
        CiclesListFragment mCiclesListFragment = new CiclesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CICLES_TYPE_KEY, type);
        mCiclesListFragment.setArguments(bundle);
        return mCiclesListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(CICLES_TYPE_KEY);
        }
        // Read once per onCreate, so a preference change is seen only when the fragment is created
        // again.
        shareCirclesName = PrefUtils.getString("shareCirclesName");
    }

    @Override
    public void showItems(List<CiclesListItem> items) {
        // isLoaded comes from the last loadData call: a pull-to-refresh reply clears the old rows
        // before the new page is set, while a first load sets its page without clearing.
        if (isLoaded) {
            adapter.setRefreshing(isLoaded);
            adapter.cleanItems();
        }
        adapter.setItems(items);
        adapter.updateItems(items);
    }

    @Override
    public void appendItems(List<CiclesListItem> items) {
        // Called with a later page from getMoreData. The presenter only calls this with a non-empty
        // list.
        adapter.appendItems(items);
        adapter.loadComplete();
        adapter.addItems(items);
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
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initInjector() {
        // adapter and presenter stay null until this injection runs, and initViews uses both. type
        // must already have been read in onCreate.
        CiclesListComponentImpl
                .builder()
                .applicationComponent(getAppComponent())
                .circlesListModule(new CirclesListModule(CiclesListFragment.this, type, false, adapterListener))
                .build()
                .inject(this);
    }

    /**
     * 点赞评论后回调
     */
    @Override
    public void onOperationResult(Object obj) {
        if (obj instanceof RemarkCommonInfo) {
            RemarkCommonInfo mRemarkInfo = (RemarkCommonInfo) obj;
            if (mRemarkInfo == null) {
                return;
            }

        } else if (obj instanceof PraiseCommonInfo) {
            PraiseCommonInfo mPraiseCommonInfo = (PraiseCommonInfo) obj;
            if (mPraiseCommonInfo == null) {
                return;
            }

        }

    }

    @Override
    protected void initViews() {
        // The RecyclerView gets the animation wrapper, but every data call in this class still
        // goes to the inner adapter.
        SlideInBottomAnimationAdapter slideInBottomAdapter = new SlideInBottomAnimationAdapter(adapter);
        RecyclerHelper.setup(context, mRvNewsList, false, slideInBottomAdapter);
        // A load-more from the adapter reaches presenter.getMoreData, whose reply comes back
        // through appendItems, showNoMoreData or showLoadAbnormal.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreData();
            }
        });

        // 列表顶部可见时才允许下拉刷新
        mRvNewsList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // curTop is the top edge of the first attached child, and 0 when there are no
                // children, so an empty list keeps refresh enabled. Example: the first row
                // scrolled 30 px up gives curTop -30 and disables pull-to-refresh, and scrolling
                // back to the top gives 0 and enables it again.
                final int curTop;
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    curTop = 0;
                } else {
                    View child0 = recyclerView.getChildAt(0);
                    curTop = child0.getTop();
                }
                mSwipeRefresh.setEnabled(curTop >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Lets a caller give another SwipeRefreshLayout the same rule, so it starts a refresh only
     * when this list cannot scroll further toward its top.
     */
    public void setChildScrollUpCallback(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                if (mRvNewsList != null) {
                    // Reports whether the list is scrolled away from its top. An empty list cannot
                    // scroll up.
                    return mRvNewsList.canScrollVertically(-1);
                }
                // mRvNewsList is set to null when the views are unbound, and the list then counts
                // as not scrollable.
                return false;
            }
        });
    }

    @Override
    public void showEmptyView() {

    }

    /**
     * Field initializers run at construction, so this listener exists before initInjector passes it to
     * the module.
     */
    private CiclesListAdapter.OnCircleActionListener adapterListener = new CiclesListAdapter.OnCircleActionListener() {
        @Override
        public void onFollow(String userId, int followType) {
            // clearParams empties the inherited params map that onFollow and onPraise share, so
            // keys from an earlier action do not reach this request.
            clearParams();
            params.put("user_id", userId);
            // followType is autoboxed to Integer here, which is the type the presenter casts
            // is_follow back to.
            params.put("is_follow", followType);
            presenter.request(CiclesListPresenter.ACTION_FOLLOW, params);
        }

        @Override
        public void onShare(CirclesListInfo item) {
            String cricleId = item.getCricle_id();
            String nickname = item.getNickname();
            // The share link is built from the circle id, with "cricle" as the share type.
            String shareUrl = UrlParser.buildUrl("http://share.example/wap/down/", "cricle", cricleId);
            String title = item.getAvatar();
            cricleContent = item.getCricle_content();
            String content;
            // When the post has no text, the fixed share string resource is used, so the text is
            // always "nickname:content". For example, nickname "Ann" with empty content gives
            // "Ann:" followed by that resource string.
            if (!TextUtils.isEmpty(cricleContent)) {
                content = cricleContent;
            } else {
                content = context.getResources().getString(R.string.tv_common_share_content);
            }
            ShareHelper.create(getActivity(), cricleId, "cricle", title, nickname + ":" + content, shareUrl, shareCirclesName + PrefStore.getSlogan())
                    .showFullShareDialog();
        }

        @Override
        public void onPraise(String cricleId) {
            clearParams();
            params.put("cricle_id", cricleId);
            // The presenter hands the praise reply back through onOperationResult as a
            // PraiseCommonInfo.
            presenter.request(CiclesListPresenter.ACTION_PRAISE, params);
        }

        @Override
        public void onDelete(int position, String cricleId) {
        }
    };

    /**
     * 初始化数据
     *
     * @param isLoaded 是否下拉刷新
     */
    @Override
    public void loadData(boolean isLoaded) {
        // This is stored before the request because showItems, which runs on the reply, reads it
        // to decide whether to clear the list.
        this.isLoaded = isLoaded;
        presenter.loadData(isLoaded);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so the share library receives the result of the activity
        // it opened from the share dialog.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

}
