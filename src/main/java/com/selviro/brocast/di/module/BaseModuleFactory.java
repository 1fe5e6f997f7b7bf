/*
 * Turns IntegrationRuleModule.providePresenter into a Factory of Presenter. get() forwards to
 * provideBasePresenter, which calls the module afresh each time and throws NullPointerException if
 * it returns null.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModuleFactory implements Factory<Presenter> {
  private final IntegrationRuleModule module;

  public BaseModuleFactory(IntegrationRuleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Presenter get() {
    return provideBasePresenter();
  }

  public Presenter provideBasePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor but is typed as Factory, so callers
   * see only get().
   */
  public static Factory<Presenter> create(IntegrationRuleModule module) {
    return new BaseModuleFactory(module);
  }
}
