/*
 * Dagger module for SearchActivity that provides a NewsListPresenterImpl built from the activity,
 * keyword and news type, and a NewsMultiListAdapter list adapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.NewsMultiListAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.news.newslist.NewsListPresenter;
import com.selviro.brocast.module.news.newslist.NewsListPresenterImpl;
import com.selviro.brocast.module.news.search.SearchActivity;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    private final SearchActivity activity;
    private final String keyword;
    private final int newsType;

    public SearchModule(SearchActivity activity, String key, int newsType) {
        this.activity = activity;
        // The constructor parameter key is stored as keyword and later forwarded unchanged to the
        // presenter.
        this.keyword = key;
        this.newsType = newsType;
    }

    @Provides
    @ActivityScope
    public NewsListPresenter provideSearchPresenter() {
        return new NewsListPresenterImpl(activity, keyword, newsType);
    }

    /**
     * The adapter gets only the activity plus two constant strings, so it does not depend on
     * keyword or newsType.
     */
    @Provides
    @ActivityScope
    public BaseQuickAdapter provideSearchAdapter() {
        return new NewsMultiListAdapter(activity, "", "");
    }

}
