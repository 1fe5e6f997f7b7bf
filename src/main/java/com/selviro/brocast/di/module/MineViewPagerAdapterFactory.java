/*
 * Turns MineIntroductionModule.provideViewPagerAdapter into a Factory, creating a ViewPagerAdapter
 * over the activity's support FragmentManager on each get().
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewPagerAdapterFactory
    implements Factory<ViewPagerAdapter> {
  private final MineIntroductionModule module;

  public MineViewPagerAdapterFactory(MineIntroductionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewPagerAdapter get() {
    return provideViewPagerAdapter();
  }

  public ViewPagerAdapter provideViewPagerAdapter() {
    // Without an activity-scope wrapper, two get() calls would give two adapters on the same
    // FragmentManager. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideViewPagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(MineIntroductionModule module) {
    return new MineViewPagerAdapterFactory(module);
  }
}
