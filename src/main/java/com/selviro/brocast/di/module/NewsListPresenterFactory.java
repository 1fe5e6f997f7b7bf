/*
 * Dagger factory returning the NewsListPresenter from NewsListModule's provideNewsListPresenter,
 * delegating each get() to the module and storing nothing between calls.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.news.newslist.NewsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsListPresenterFactory implements Factory<NewsListPresenter> {
    private final NewsListModule module;

    public NewsListPresenterFactory(NewsListModule module) {
        // This assert runs only when JVM assertions are enabled; with them off, a null module goes
        // unnoticed until get() dereferences it.
        assert module != null;
        this.module = module;
    }

    @Override
    public NewsListPresenter get() {
        return Preconditions.checkNotNull(module.provideNewsListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsListPresenter> create(NewsListModule module) {
        return new NewsListPresenterFactory(module);
    }
}
