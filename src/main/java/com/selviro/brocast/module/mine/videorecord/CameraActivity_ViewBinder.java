package com.selviro.brocast.module.mine.videorecord;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraActivity_ViewBinder implements ViewBinder<CameraActivity> {
  @Override public Unbinder bind(Finder finder, CameraActivity target, Object source) {
    return new CameraActivityBinding<>(target, finder, source);
  }
}
