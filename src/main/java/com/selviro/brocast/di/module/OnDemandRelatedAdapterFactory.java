/*
 * Supplies LessonOnDemandModule's RelatedLessonAdapter under its concrete type. The binding is
 * unscoped, so each get() creates a new adapter for the on-demand activity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.RelatedLessonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnDemandRelatedAdapterFactory implements Factory<RelatedLessonAdapter> {
  private final LessonOnDemandModule module;

  public OnDemandRelatedAdapterFactory(LessonOnDemandModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RelatedLessonAdapter get() {
    return provideRelatedLessonAdapter();
  }

  public RelatedLessonAdapter provideRelatedLessonAdapter() {
    // A null return throws NullPointerException. This factory is separate from
    // LessonDetailRelatedAdapterFactory, which exposes the same adapter class as BaseQuickAdapter.
    return Preconditions.checkNotNull(
        module.provideRelatedLessonAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RelatedLessonAdapter> create(LessonOnDemandModule module) {
    return new OnDemandRelatedAdapterFactory(module);
  }
}
