package com.selviro.brocast.module.mine.video;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoListFragment_ViewBinder implements ViewBinder<VideoListFragment> {
  @Override public Unbinder bind(Finder finder, VideoListFragment target, Object source) {
    return new VideoListFragment_ViewBinding<>(target, finder, source);
  }
}
