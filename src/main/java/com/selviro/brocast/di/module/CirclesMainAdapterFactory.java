/*
 * Factory for the circles main ViewPager adapter, calling CirclesMainModule on each get.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesMainAdapterFactory
    implements Factory<ViewPagerCirclesAdapter> {
  private final CirclesMainModule module;

  public CirclesMainAdapterFactory(CirclesMainModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Each call yields a new ViewPagerCirclesAdapter built on the fragment's child fragment manager
   * as read at that moment. Memoizing is left to the component.
   */
  @Override
  public ViewPagerCirclesAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideCirclesMainAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerCirclesAdapter>
      create(CirclesMainModule module) {  
    return new CirclesMainAdapterFactory(module);
  }
}
