/*
 * Butter Knife binder for ReleaseArticleActivity. Each bind call creates a new
 * ReleaseArticleActivityBinding over the target and source and returns it as the Unbinder.
 */
package com.selviro.brocast.module.mine.releaseArticle;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseArticleActivity_ViewBinder implements ViewBinder<ReleaseArticleActivity> {
  @Override public Unbinder bind(Finder finder, ReleaseArticleActivity target, Object source) {
    return new ReleaseArticleActivityBinding<>(target, finder, source);
  }
}
