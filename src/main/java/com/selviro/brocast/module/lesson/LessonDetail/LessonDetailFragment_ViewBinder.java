/*
 * Butter Knife entry point for LessonDetailFragment: bind wraps target, finder and source in a
 * LessonDetailFragmentViewBinding and returns it as the Unbinder.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonDetailFragment_ViewBinder implements ViewBinder<LessonDetailFragment> {
  @Override public Unbinder bind(Finder finder, LessonDetailFragment target, Object source) {
    return new LessonDetailFragmentViewBinding<>(target, finder, source);
  }
}
