/*
 * Lists a user's fans or followed accounts, with a search box, backed by an injected
 * SearchPresenter and a BaseQuickAdapter. The type argument is read in onCreate and passed to the
 * injection module, which decides which list the presenter serves. keyword is shared by the first
 * load, the search button and load-more, so every page uses the last searched term. The presenter
 * answers with showItems for a fresh result and appendItems for a later page. It also calls the
 * no-more, failure and empty-result callbacks.
 */
package com.selviro.brocast.module.mine.follow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.component.FollowAndFansComponentImpl;
import com.selviro.brocast.di.module.FollowAndFansModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.SearchPresenter;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

/**
 * 粉丝（type 0）或关注（type 1）列表，可按关键字搜索。首次加载与刷新走 presenter.showResult，
 * 加载更多走 presenter.showMessage。
 */
public class FollowAndFansFragment extends BaseFragment<SearchPresenter> implements FollowListView {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String FOLLOW_TYPE_KEY = "FollowTypeKey";

    @Inject
    BaseQuickAdapter adapter;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.default_bg)
    TextView mDefaultBg;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutCompat mSwipeRefresh;

    /**
     * 0 or 1, taken from the arguments. It stays 0 when no arguments were set.
     */
    private int type;
    /**
     * 当前搜索关键字，空串表示不过滤
     */
    private String keyword = "";

    /**
     * The type is passed through arguments rather than a constructor, so the platform can recreate
     * the fragment with the same type.
     */
    public static FollowAndFansFragment newInstance(int type) {
        FollowAndFansFragment fragment = new FollowAndFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FOLLOW_TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initInjector passes type to FollowAndFansModule, so type has to be read here before
        // injection.
        if (getArguments() != null) {
            type = getArguments().getInt(FOLLOW_TYPE_KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_list;
    }

    @Override
    protected void initInjector() {
        // applicationComponent supplies the app-wide bindings, and the module gets this fragment
        // and its type.
        FollowAndFansComponentImpl.builder()
                .applicationComponent(getAppComponent())
                .followAndFansModule(new FollowAndFansModule(this, type))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The animation adapter wraps the injected adapter for display. Load-more and item updates
        // still go through adapter itself.
        RecyclerHelper.setupRecyclerView(context, mRvNewsList, true, new SlideInBottomAnimationAdapter(adapter));
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Uses the current keyword, so further pages continue the last search rather than
                // the full list.
                presenter.searchMore(keyword);
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Stored so showItems knows whether to replace the old rows.
        this.isLoaded = isRefresh;
        presenter.search(isRefresh, keyword);
    }

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        // The new keyword is stored before searching, so later load-more requests use it too.
        keyword = mEtSearch.getText().toString().trim();
        mDefaultBg.setVisibility(View.GONE);
        // Old rows are cleared right away instead of waiting for the result, and the request is
        // always a refresh.
        adapter.cleanItems();
        presenter.search(true, keyword);
    }

    @Override
    public void showItems(List<FollowAndFansInfo> items) {
        // The flag is used once. The first result after loadData(true) clears the old rows, and
        // resetting the flag stops that from happening again for later results.
        if (isLoaded) {
            isLoaded = false;
            adapter.cleanItems();
        }
        // Hides the no-result background that showSearchEmpty may have shown.
        mDefaultBg.setVisibility(View.GONE);
        adapter.updateItems(items);
    }

    @Override
    public void appendItems(List<FollowAndFansInfo> items) {
        // loadComplete ends the adapter's load-more state before the page is added.
        adapter.loadComplete();
        adapter.addItems(items);
    }

    /**
     * 加载更多失败
     */
    @Override
    public void showLoadAbnormal() {
        adapter.loadAbnormal();
    }

    /**
     * 没有更多数据
     */
    @Override
    public void showNoMoreData() {
        adapter.noMoreData();
    }

    /**
     * 搜索无结果
     */
    @Override
    public void showSearchEmpty() {
        // The base empty layout is hidden in favour of this list's own no-result background.
        hideEmptyLayout();
        adapter.cleanItems();
        mDefaultBg.setVisibility(View.VISIBLE);
    }
}
