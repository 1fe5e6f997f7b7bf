/*
 * Exposes MotherStatuModule's ViewPagerMotherStatuAdapter as a Factory. Each get() builds a new
 * adapter, so sharing one per activity relies on scope caching outside this class.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerMotherStatuAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MotherStatuViewPagerAdapterFactory
    implements Factory<ViewPagerMotherStatuAdapter> {
  private final MotherStatuModule module;

  /**
   * Only the module is kept, and the module reads the activity's FragmentManager again at each
   * get().
   */
  public MotherStatuViewPagerAdapterFactory(MotherStatuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewPagerMotherStatuAdapter get() {
    return provideViewPagerMotherStatuAdapter();
  }

  public ViewPagerMotherStatuAdapter provideViewPagerMotherStatuAdapter() {
    // Null results are rejected with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideViewPagerMotherStatuAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerMotherStatuAdapter> create(MotherStatuModule module) {
    return new MotherStatuViewPagerAdapterFactory(module);
  }
}
