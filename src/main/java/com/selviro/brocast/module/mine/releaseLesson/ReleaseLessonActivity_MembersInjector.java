package com.selviro.brocast.module.mine.releaseLesson;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter of a ReleaseLessonActivity from the provider given at creation.
 */
public final class ReleaseLessonActivity_MembersInjector implements MembersInjector<ReleaseLessonActivity> {
  private final Provider<RequestPresenter> presenterProvider;

  public ReleaseLessonActivity_MembersInjector(Provider<RequestPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReleaseLessonActivity> create(Provider<RequestPresenter> presenterProvider) {
    return new ReleaseLessonActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReleaseLessonActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityWithProvider(instance, this.presenterProvider);
  }
}
