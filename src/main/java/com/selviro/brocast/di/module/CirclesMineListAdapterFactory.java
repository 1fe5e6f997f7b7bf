/*
 * Exposes CirclesMineListModule's adapter method as a Factory of CiclesListAdapter, the same
 * adapter type that CirclesListAdapterFactory supplies.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.CiclesListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesMineListAdapterFactory
    implements Factory<CiclesListAdapter> {
  private final CirclesMineListModule module;

  public CirclesMineListAdapterFactory(CirclesMineListModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Builds a new adapter from the module's stored flags on every call. A null result throws
   * NullPointerException.
   */
  @Override
  public CiclesListAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideCirclesMineListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CiclesListAdapter> create(CirclesMineListModule module) {  
    return new CirclesMineListAdapterFactory(module);
  }
}
