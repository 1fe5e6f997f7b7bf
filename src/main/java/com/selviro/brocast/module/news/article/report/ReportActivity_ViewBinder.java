/*
 * ButterKnife hook for ReportActivity: bind passes finder, target and source to a new
 * ReportActivityBinder, which binds the views and is returned as the Unbinder.
 */
package com.selviro.brocast.module.news.article.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds ReportActivity's views. The returned Unbinder releases them.
 */
public final class ReportActivity_ViewBinder implements ViewBinder<ReportActivity> {
  @Override
  public Unbinder bind(Finder finder, ReportActivity target, Object source) {
    return new ReportActivityBinder<>(target, finder, source);
  }
}
