/*
 * Wraps LessonLiveModule.provideLessonLivePresenter as a Factory. Each get() builds a new
 * LessonLivePresenterImpl for the module's activity and lesson id.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.lesson.live.LessonLivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonLivePresenterFactory implements Factory<LessonLivePresenter> {
  private final LessonLiveModule module;

  public LessonLivePresenterFactory(LessonLiveModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LessonLivePresenter get() {
    return provideLessonLivePresenter();
  }

  public LessonLivePresenter provideLessonLivePresenter() {
    // A null return becomes NullPointerException. Holding one presenter per activity is left to
    // the activity-scope caching applied around this factory.
    return Preconditions.checkNotNull(
        module.provideLessonLivePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonLivePresenter> create(LessonLiveModule module) {
    return new LessonLivePresenterFactory(module);
  }
}
