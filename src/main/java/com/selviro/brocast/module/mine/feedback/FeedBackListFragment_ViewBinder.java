package com.selviro.brocast.module.mine.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that delegates to FeedBackListFragmentBinding for this screen.
 */
public final class FeedBackListFragment_ViewBinder implements ViewBinder<FeedBackListFragment> {
  @Override
  public Unbinder bind(Finder finder, FeedBackListFragment target, Object source) {
    return new FeedBackListFragmentBinding<>(target, finder, source);
  }
}
