/*
 * Binds a NewsArticleActivity's views: bind delegates to bindActivity, which returns a
 * NewsArticleActivityBinder built from the target, finder and source, and that object serves as
 * the Unbinder.
 */
package com.selviro.brocast.module.news.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsArticleActivity_ViewBinder
    implements ViewBinder<NewsArticleActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsArticleActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, NewsArticleActivity target, Object source) {
    return new NewsArticleActivityBinder<>(target, finder, source);
  }
}
