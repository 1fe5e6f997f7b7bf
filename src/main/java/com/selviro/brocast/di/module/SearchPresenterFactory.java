/*
 * Dagger factory returning SearchModule's NewsListPresenter through the Factory interface.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.news.newslist.NewsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterFactory implements Factory<NewsListPresenter> {
    private final SearchModule module;

    public SearchPresenterFactory(SearchModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public NewsListPresenter get() {
        // Each get() calls the module, which builds a new NewsListPresenterImpl from the same
        // keyword and type; a null return raises NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSearchPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsListPresenter> create(SearchModule module) {
        return new SearchPresenterFactory(module);
    }
}
