/*
 * Dagger module for NewsMainFragment that builds a NewsMainPresenterImpl from the fragment, its
 * news type, a DAO and an RxBus, and a ViewPagerCirclesAdapter over the fragment's child fragment
 * manager.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.module.news.main.NewsMainPresenter;
import com.selviro.brocast.module.news.main.NewsMainPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsMainModule {
    private final NewsMainFragment fragment;
    private final int newsType;

    public NewsMainModule(NewsMainFragment fragment, int newsType) {
        this.fragment = fragment;
        this.newsType = newsType;
    }

    /**
     * DaoSession and RxBus are not held by this module; Dagger must supply them from other
     * bindings in the graph, and only the session's NewsTypesInfo DAO reaches the presenter.
     */
    @Provides
    @FragmentScope
    public NewsMainPresenter provideNewsMainPresenter(DaoSession daoSession, RxBus rxBus) {
        return new NewsMainPresenterImpl(fragment, newsType, daoSession.getNewsTypesInfoDao(), rxBus);
    }

    @Provides
    @FragmentScope
    public ViewPagerCirclesAdapter provideViewPagerCirclesAdapter() {
        // The child fragment manager is read each time this runs, so the adapter is tied to
        // whatever manager the fragment has at that moment.
        return new ViewPagerCirclesAdapter(fragment.getChildFragmentManager());
    }
}
