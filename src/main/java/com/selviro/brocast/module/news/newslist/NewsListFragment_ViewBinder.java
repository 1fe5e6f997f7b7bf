/*
 * Butter Knife entry point that creates the unbinder, which binds the fragment's views as it is
 * constructed.
 */
package com.selviro.brocast.module.news.newslist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsListFragment_ViewBinder implements ViewBinder<NewsListFragment> {
  @Override
  public Unbinder bind(Finder finder, NewsListFragment target, Object source) {
    return new NewsListFragment_Unbinder<>(target, finder, source);
  }
}
