/*
 * Hosts one list fragment for a single column. It reads news_id, column_title and FragmentType
 * from the Intent, titles the toolbar with the column title, and places a NewsListFragment into
 * R.id.newsmain_view.
 */
package com.selviro.brocast.module.news.main;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.ChildrenBean;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.news.newslist.NewsListFragment;

import java.util.ArrayList;

/**
 * description: 新闻页面的主页面
 * <p>
 */
public class NewsMainActivity extends BaseSwipeBackActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private String newsId;
    private String columnTitle;
    private int fragmentType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_main;
    }

    @Override
    protected void initInjector() {
        newsId = getIntent().getStringExtra("news_id");
        columnTitle = getIntent().getStringExtra("column_title");
        fragmentType = getIntent().getIntExtra("FragmentType", 0);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // The list fragment is given an empty children list, so it gets no sub-columns.
        ArrayList<ChildrenBean> childrenList = new ArrayList<>();
        // replace swaps out any fragment already in the container. commitAllowingStateLoss lets
        // the commit go through even after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.newsmain_view, NewsListFragment.newInstance(newsId, columnTitle, fragmentType, childrenList)).commitAllowingStateLoss();
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar, true, columnTitle);
    }
}
