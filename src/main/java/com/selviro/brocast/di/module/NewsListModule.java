/*
 * Configures a news list fragment with a fragment-scoped NewsListPresenterImpl and a
 * fragment-scoped NewsMultiListAdapter. The presenter is built from the fragment, lesson id and
 * type, and the adapter from the fragment, lesson id and title.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.NewsMultiListAdapter;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.news.newslist.NewsListFragment;
import com.selviro.brocast.module.news.newslist.NewsListPresenter;
import com.selviro.brocast.module.news.newslist.NewsListPresenterImpl;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsListModule {
    private final NewsListFragment fragment;
    /**
     * Reaches only the adapter; the presenter never sees it.
     */
    private final String title;
    private final String lessonId;
    /**
     * Reaches only the presenter.
     */
    private final int type;

    /**
     * Takes the lesson id before the title, and both are strings, so swapping them at a call site
     * still compiles.
     */
    public NewsListModule(NewsListFragment fragment,String lessonId, String title, int type){
        this.fragment = fragment;
        this.lessonId = lessonId;
        this.title = title;
        this.type = type;
    }


    @Provides
    @FragmentScope
    public NewsListPresenter provideNewsListPresenter() {
        return new NewsListPresenterImpl(fragment, lessonId, type);
    }

    @Provides
    @FragmentScope
    public BaseQuickAdapter provideNewsMultiListAdapter() {
        return new NewsMultiListAdapter(fragment, lessonId, title);
    }

}
