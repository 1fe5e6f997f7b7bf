package com.selviro.brocast.di.module;

import com.selviro.brocast.module.lesson.live.LessonLivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides LessonLivePresenter for the on-demand screen. Each get() calls
 * provideOnDemandPresenter again, and a null return throws NullPointerException with the message
 * below.
 */
public final class OnDemandPresenterFactory implements Factory<LessonLivePresenter> {
  private final LessonOnDemandModule module;

  public OnDemandPresenterFactory(LessonOnDemandModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LessonLivePresenter get() {
    return provideOnDemandPresenter();
  }

  public LessonLivePresenter provideOnDemandPresenter() {
    return Preconditions.checkNotNull(
        module.provideOnDemandPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonLivePresenter> create(LessonOnDemandModule module) {
    return new OnDemandPresenterFactory(module);
  }
}
