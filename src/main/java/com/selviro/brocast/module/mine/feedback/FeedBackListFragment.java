/*
 * Shows the feedback conversation in a vertical RecyclerView. The injected FeedBackListPresenter
 * does the fetching, and loadData only forwards to it. The presenter calls showFeedBack with three
 * things: the rows, the ordered list of pictures, and the map from row to picture index. The
 * adapter receives the pictures and the map before the rows.
 */
package com.selviro.brocast.module.mine.feedback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.FeedBackMultiListAdapter;
import com.selviro.brocast.adapter.entity.FeedBackMultiItem;
import com.selviro.brocast.component.FeedBackListComponentImpl;
import com.selviro.brocast.di.module.FeedBackListModule;
import com.selviro.brocast.module.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Feedback history: my messages and the replies, oldest first, like a chat. Pull to refresh reloads it.
 */
public class FeedBackListFragment extends BaseFragment<FeedBackListPresenter> implements FeedBackListView {

    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;

    @Inject
    FeedBackMultiListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initInjector() {
        // FeedBackListModule receives this fragment, and FeedBackListPresenterImpl's constructor
        // takes this fragment as its view.
        FeedBackListComponentImpl.builder()
                .setParentComponent(getAppComponent())
                .setDataModule(new FeedBackListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mRvNewsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvNewsList.setAdapter(adapter);
    }

    /**
     * Public so that FeedBackActivity can call it with true after a new message has been sent.
     */
    @Override
    public void loadData(boolean isRefresh) {
        presenter.loadData(isRefresh);
    }

    @Override
    public void showFeedBack(List<FeedBackMultiItem> items, ArrayList<String> images, HashMap<Integer, Integer> clickedIndexMap) {
        // The pictures and the index map are set before updateItems, so they are in place by the
        // time the new rows are handed over.
        adapter.setImages(images);
        adapter.setClickedIndexMap(clickedIndexMap);
        adapter.updateItems(items);
        // The newest message is at the bottom.
        if (items.size() > 0) {
            // With 5 items this scrolls to position 4. The size check keeps an empty list from
            // scrolling to -1.
            mRvNewsList.scrollToPosition(items.size() - 1);
        }
    }
}
