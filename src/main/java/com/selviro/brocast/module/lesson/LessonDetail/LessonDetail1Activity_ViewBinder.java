/*
 * Connects Butter Knife to LessonDetail1Activity: bind returns, as the Unbinder, a new
 * LessonDetail1ActivityViewBinding built from the target activity, finder and source.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonDetail1Activity_ViewBinder implements ViewBinder<LessonDetail1Activity> {
  @Override
  public Unbinder bind(Finder finder, LessonDetail1Activity target, Object source) {
    return new LessonDetail1ActivityViewBinding<>(target, finder, source);
  }
}
