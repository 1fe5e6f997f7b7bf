/*
 * Supplies MineIntroductionModule's RequestPresenter. Every get() builds a new
 * MineIntroductionPresenter from the module's activity and user id, with no caching of its own.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinePresenterFactory implements Factory<RequestPresenter> {
  private final MineIntroductionModule module;

  public MinePresenterFactory(MineIntroductionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestPresenter get() {
    return provideMinePresenter();
  }

  public RequestPresenter provideMinePresenter() {
    // Rejects a null module result with NullPointerException. This factory and
    // MineMainPresenterFactory share the RequestPresenter type but read different modules.
    return Preconditions.checkNotNull(
        module.provideMinePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestPresenter> create(MineIntroductionModule module) {
    return new MinePresenterFactory(module);
  }
}
