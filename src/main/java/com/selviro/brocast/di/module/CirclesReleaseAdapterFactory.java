/*
 * Factory over CirclesReleaseModule's adapter method, exposing the result only as a raw
 * BaseQuickAdapter.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesReleaseAdapterFactory
    implements Factory<BaseQuickAdapter> {
  private final CirclesReleaseModule module;

  public CirclesReleaseAdapterFactory(CirclesReleaseModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * DaggerCirclesReleaseComponent wraps this in DoubleCheck, so the module builds one adapter per
   * component. This get alone builds one per call.
   */
  @Override
  public BaseQuickAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideCirclesReleaseAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(CirclesReleaseModule module) {  
    return new CirclesReleaseAdapterFactory(module);
  }
}
