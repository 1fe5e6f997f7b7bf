/*
 * Obtains NewsArticlePresenter from NewsArticleModule on each get(), building a new
 * ArticlePresenter for the module's activity, article id and lesson id. Keeping one per activity
 * must come from scope caching outside this class.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.news.article.NewsArticlePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsArticlePresenterFactory implements Factory<NewsArticlePresenter> {
  private final NewsArticleModule module;

  public NewsArticlePresenterFactory(NewsArticleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsArticlePresenter get() {
    return provideNewsArticlePresenter();
  }

  public NewsArticlePresenter provideNewsArticlePresenter() {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNewsArticlePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsArticlePresenter> create(NewsArticleModule module) {
    return new NewsArticlePresenterFactory(module);
  }
}
