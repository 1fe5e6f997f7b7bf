/*
 * Supplies LessonDetailModule's ViewPagerAdapter, which the module builds on the activity's
 * support FragmentManager.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonDetailViewPagerAdapterFactory implements Factory<ViewPagerAdapter> {
  private final LessonDetailModule module;

  public LessonDetailViewPagerAdapterFactory(LessonDetailModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * get() and provideViewPagerAdapter are the same call, and neither caches. Unless an
   * activity-scope wrapper holds the first adapter, a second get() creates another one over the
   * same FragmentManager.
   */
  @Override
  public ViewPagerAdapter get() {
    return provideViewPagerAdapter();
  }

  public ViewPagerAdapter provideViewPagerAdapter() {
    return Preconditions.checkNotNull(
        module.provideViewPagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(LessonDetailModule module) {
    return new LessonDetailViewPagerAdapterFactory(module);
  }
}
