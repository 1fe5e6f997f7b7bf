/*
 * Each bind call builds a new LessonOnDemandBinder from the finder, target and source and returns
 * it as the Unbinder.
 */
package com.selviro.brocast.module.lesson.onDemand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonOnDemandActivity_ViewBinder implements ViewBinder<LessonOnDemandActivity> {
  @Override public Unbinder bind(Finder finder, LessonOnDemandActivity target, Object source) {
    return new LessonOnDemandBinder<>(target, finder, source);
  }
}
