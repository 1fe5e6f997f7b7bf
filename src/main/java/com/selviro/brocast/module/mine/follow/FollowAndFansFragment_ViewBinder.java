package com.selviro.brocast.module.mine.follow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Each bind call creates a new binding; its Unbinder clears the views and click listener it set.
 */
public final class FollowAndFansFragment_ViewBinder implements ViewBinder<FollowAndFansFragment> {
  @Override
  public Unbinder bind(Finder finder, FollowAndFansFragment target, Object source) {
    return new FollowAndFansFragment_ViewBinding<>(target, finder, source);
  }
}
