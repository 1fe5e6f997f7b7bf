/*
 * Wraps CirclesListModule's adapter method as a Factory. Each get builds a fresh
 * CiclesListAdapter, so any sharing depends on the caller wrapping this in a caching provider.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.CiclesListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesListAdapterFactory implements Factory<CiclesListAdapter> {
  private final CirclesListModule module;

  public CirclesListAdapterFactory(CirclesListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CiclesListAdapter get() {  
    // A null adapter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCirclesListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CiclesListAdapter> create(CirclesListModule module) {  
    return new CirclesListAdapterFactory(module);
  }
}
