/*
 * Supplies ButterKnife's ViewBinder for ChannelNewsActivity by returning a new
 * ChannelNewsActivityBinding for the target and source as its Unbinder.
 */
package com.selviro.brocast.module.news.newsChannel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelNewsActivity_ViewBinder implements ViewBinder<ChannelNewsActivity> {
  @Override
  public Unbinder bind(Finder finder, ChannelNewsActivity target, Object source) {
    return new ChannelNewsActivityBinding<>(target, finder, source);
  }
}
