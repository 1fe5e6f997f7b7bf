/*
 * Butter Knife entry point for NewsMainFragment. Each bind call returns a new
 * NewsMainFragment_Unbinder built for the given target and source.
 */
package com.selviro.brocast.module.news.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class NewsMainFragment_ViewBinder implements ViewBinder<NewsMainFragment> {
  @Override
  public Unbinder bind(Finder finder, NewsMainFragment target, Object source) {
    return new NewsMainFragment_Unbinder<>(target, finder, source);
  }
}
