/*
 * Makes ChatModule's live-presenter method available as a Factory of LessonLivePresenter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.lesson.live.LessonLivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a LessonLivePresenter from ChatModule on every get and caches nothing itself.
 */
public final class LessonLiveFactory implements Factory<LessonLivePresenter> {
  private final ChatModule module;

  public LessonLiveFactory(ChatModule module) {  
    // The assert runs only with -ea. Otherwise a null module is stored and fails with
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
  }

  /**
   * A null presenter from the module is rejected with NullPointerException.
   */
  @Override
  public LessonLivePresenter get() {  
    return Preconditions.checkNotNull(
        module.provideLivePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonLivePresenter> create(ChatModule module) {  
    return new LessonLiveFactory(module);
  }
}
