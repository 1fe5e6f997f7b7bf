/*
 * ButterKnife ViewBinder for LessonLiveActivity. bind forwards to createBinder, which returns a
 * new LessonLiveBinding, built from the target, the finder and the source, as the Unbinder.
 */
package com.selviro.brocast.module.lesson.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonLiveActivity_ViewBinder implements ViewBinder<LessonLiveActivity> {
  @Override public Unbinder bind(Finder finder, LessonLiveActivity target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, LessonLiveActivity target, Object source) {
    return new LessonLiveBinding<>(target, finder, source);
  }
}
