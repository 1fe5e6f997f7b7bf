/*
 * ButterKnife hook for SearchActivity: bind passes finder, target and source to a new
 * SearchActivityBinder, which binds the views and is returned as the Unbinder.
 */
package com.selviro.brocast.module.news.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds SearchActivity's views. The returned Unbinder releases them.
 */
public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivityBinder<>(target, finder, source);
  }
}
