/*
 * ButterKnife calls this for VideoPlayerActivity. bind creates the unbinder, whose constructor
 * performs the view lookup, and returns it for later release.
 */
package com.selviro.brocast.module.lesson.onDemand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoPlayerActivity_ViewBinder implements ViewBinder<VideoPlayerActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoPlayerActivity target, Object source) {
    return new VideoPlayerActivity_Unbinder<>(target, finder, source);
  }
}
