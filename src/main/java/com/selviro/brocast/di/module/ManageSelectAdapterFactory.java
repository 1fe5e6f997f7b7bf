/*
 * Forwards to LabelModule.provideManageSelectAdapter on every get(). That binding is unscoped, so
 * each call gives a new ManageSelectAdapter for the module's LableActivity.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ManageSelectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageSelectAdapterFactory
    implements Factory<ManageSelectAdapter> {
  private final LabelModule module;

  public ManageSelectAdapterFactory(LabelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ManageSelectAdapter get() {
    return provideManageSelectAdapter();
  }

  public ManageSelectAdapter provideManageSelectAdapter() {
    // A null from the module is turned into NullPointerException here instead of being returned to
    // the caller.
    return Preconditions.checkNotNull(
        module.provideManageSelectAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageSelectAdapter> create(LabelModule module) {
    return new ManageSelectAdapterFactory(module);
  }
}
