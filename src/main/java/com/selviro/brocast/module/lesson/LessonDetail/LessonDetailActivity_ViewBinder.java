/*
 * Butter Knife entry point for LessonDetailActivity: bind wraps target, finder and source in a
 * LessonDetailActivityViewBinding and returns it as the Unbinder.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonDetailActivity_ViewBinder implements ViewBinder<LessonDetailActivity> {
  @Override public Unbinder bind(Finder finder, LessonDetailActivity target, Object source) {
    return new LessonDetailActivityViewBinding<>(target, finder, source);
  }
}
