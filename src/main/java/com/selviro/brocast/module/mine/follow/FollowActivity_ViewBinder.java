package com.selviro.brocast.module.mine.follow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Each bind call creates a new binding; its Unbinder clears the views and click listener it set.
 */
public final class FollowActivity_ViewBinder implements ViewBinder<FollowActivity> {
  @Override
  public Unbinder bind(Finder finder, FollowActivity target, Object source) {
    return new FollowActivity_ViewBinding<>(target, finder, source);
  }
}
