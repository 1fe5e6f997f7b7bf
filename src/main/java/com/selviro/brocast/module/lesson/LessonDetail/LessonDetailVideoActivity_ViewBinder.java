/*
 * Butter Knife entry point for LessonDetailVideoActivity: bind wraps target, finder and source in
 * a LessonDetailVideoActivityViewBinding and returns it as the Unbinder.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonDetailVideoActivity_ViewBinder implements ViewBinder<LessonDetailVideoActivity> {
  @Override public Unbinder bind(Finder finder, LessonDetailVideoActivity target, Object source) {
    return new LessonDetailVideoActivityViewBinding<>(target, finder, source);
  }
}
