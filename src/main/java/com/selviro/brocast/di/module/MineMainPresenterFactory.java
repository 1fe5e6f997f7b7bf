/*
 * Supplies MineMainModule's fragment-scoped RequestPresenter. Every get() creates a new
 * MineMainPresenter for the module's fragment, so reuse per fragment depends on the fragment-scope
 * caching around this factory.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineMainPresenterFactory implements Factory<RequestPresenter> {
  private final MineMainModule module;

  public MineMainPresenterFactory(MineMainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestPresenter get() {
    return provideMineMainPresenter();
  }

  public RequestPresenter provideMineMainPresenter() {
    // A null from the module becomes NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMineMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestPresenter> create(MineMainModule module) {
    return new MineMainPresenterFactory(module);
  }
}
