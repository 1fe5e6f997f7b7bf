/*
 * Provides NewsArticleModule's RelatedArticleMultiListAdapter as a BaseQuickAdapter. It calls the
 * unscoped module method on every get(), so each call returns a new adapter.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelatedArticleAdapterFactory implements Factory<BaseQuickAdapter> {
  private final NewsArticleModule module;

  public RelatedArticleAdapterFactory(NewsArticleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {
    return provideRelatedArticleAdapter();
  }

  public BaseQuickAdapter provideRelatedArticleAdapter() {
    // Rejects null with NullPointerException and the message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideRelatedArticleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(NewsArticleModule module) {
    return new RelatedArticleAdapterFactory(module);
  }
}
