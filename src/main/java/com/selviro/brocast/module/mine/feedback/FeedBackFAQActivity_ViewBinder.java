package com.selviro.brocast.module.mine.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that delegates to FeedBackFAQActivityBinding for this screen.
 */
public final class FeedBackFAQActivity_ViewBinder implements ViewBinder<FeedBackFAQActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackFAQActivity target, Object source) {
    return new FeedBackFAQActivityBinding<>(target, finder, source);
  }
}
