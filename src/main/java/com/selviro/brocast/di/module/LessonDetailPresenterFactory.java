/*
 * Obtains LessonDetailPresenter from LessonDetailModule on each get(), so every call builds a new
 * LessonDetailPresenterImpl for the module's activity and lesson id. The factory keeps no instance
 * itself.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonDetailPresenterFactory implements Factory<LessonDetailPresenter> {
  private final LessonDetailModule module;

  public LessonDetailPresenterFactory(LessonDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LessonDetailPresenter get() {
    return provideLessonDetailPresenter();
  }

  public LessonDetailPresenter provideLessonDetailPresenter() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLessonDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonDetailPresenter> create(LessonDetailModule module) {
    return new LessonDetailPresenterFactory(module);
  }
}
