/*
 * Factory of RequestPresenter backed by CirclesMineCommentModule, producing a new
 * CirclesDetailPresenter on each get.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesMineCommentPresenterFactory implements Factory<RequestPresenter> {
  private final CirclesMineCommentModule module;

  public CirclesMineCommentPresenterFactory(CirclesMineCommentModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * No result is cached, so reuse depends on the provider that wraps this factory. A null from the
   * module throws NullPointerException with the message below.
   */
  @Override
  public RequestPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideCirclesMineCommentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestPresenter> create(CirclesMineCommentModule module) {  
    return new CirclesMineCommentPresenterFactory(module);
  }
}
