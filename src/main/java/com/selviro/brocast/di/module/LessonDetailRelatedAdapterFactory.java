/*
 * Exposes LessonDetailModule's related-lesson adapter as a Factory of BaseQuickAdapter. That
 * binding is unscoped, so each get() yields a distinct RelatedLessonAdapter.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonDetailRelatedAdapterFactory
    implements Factory<BaseQuickAdapter> {
  private final LessonDetailModule module;

  public LessonDetailRelatedAdapterFactory(LessonDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {
    return provideRelatedLessonAdapter();
  }

  public BaseQuickAdapter provideRelatedLessonAdapter() {
    // Callers only see BaseQuickAdapter, and a null from the module surfaces as
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRelatedLessonAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(LessonDetailModule module) {
    return new LessonDetailRelatedAdapterFactory(module);
  }
}
