/*
 * Returns LessonLiveModule's LessonLiveAdapter, typed only as BaseQuickAdapter and built from the
 * module's activity and delete listener.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonLiveAdapterFactory implements Factory<BaseQuickAdapter> {
  private final LessonLiveModule module;

  public LessonLiveAdapterFactory(LessonLiveModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {
    return provideLessonLiveAdapter();
  }

  /**
   * Calls the module anew each time and rejects null with NullPointerException. Keeping one
   * adapter per activity depends on the activity-scope caching around this factory.
   */
  public BaseQuickAdapter provideLessonLiveAdapter() {
    return Preconditions.checkNotNull(
        module.provideLessonLiveAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(LessonLiveModule module) {
    return new LessonLiveAdapterFactory(module);
  }
}
