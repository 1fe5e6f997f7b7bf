/*
 * Butter Knife entry point for NewsMainActivity. Each bind call builds a new
 * NewsMainActivityUnbinder, which wires the toolbar and is returned so it can be released later.
 */
package com.selviro.brocast.module.news.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class NewsMainActivity_ViewBinder implements ViewBinder<NewsMainActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsMainActivity target, Object source) {
    return new NewsMainActivityUnbinder<>(target, finder, source);
  }
}
