/*
 * Adapts CirclesDetailModule's adapter method to Dagger's Factory interface, calling it anew on
 * every get.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.CirclesDetailListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesDetailAdapterFactory
    implements Factory<CirclesDetailListAdapter> {
  private final CirclesDetailModule module;

  public CirclesDetailAdapterFactory(CirclesDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached here. DaggerCirclesDetailComponent wraps this factory in DoubleCheck, so the
   * module method runs once per component. A null from the module becomes a NullPointerException.
   */
  @Override
  public CirclesDetailListAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideCirclesDetailAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CirclesDetailListAdapter> create(CirclesDetailModule module) {  
    return new CirclesDetailAdapterFactory(module);
  }
}
