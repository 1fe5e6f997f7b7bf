/*
 * Factory over CirclesMineCommentModule's adapter method, building a new
 * CiclesMineCommentListAdapter on each get.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.CiclesMineCommentListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesMineCommentAdapterFactory
    implements Factory<CiclesMineCommentListAdapter> {
  private final CirclesMineCommentModule module;

  public CirclesMineCommentAdapterFactory(CirclesMineCommentModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * The module reads the fragment's context only when this runs, so the context used is the one at
   * request time. A null adapter becomes NullPointerException.
   */
  @Override
  public CiclesMineCommentListAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideCirclesMineCommentAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CiclesMineCommentListAdapter> create(CirclesMineCommentModule module) {  
    return new CirclesMineCommentAdapterFactory(module);
  }
}
