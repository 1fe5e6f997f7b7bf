package com.selviro.brocast.module.mine.releaseLesson;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseLessonActivity_ViewBinder implements ViewBinder<ReleaseLessonActivity> {
  @Override public Unbinder bind(Finder finder, ReleaseLessonActivity target, Object source) {
    return new ReleaseLessonActivityBinding<>(target, finder, source);
  }
}
