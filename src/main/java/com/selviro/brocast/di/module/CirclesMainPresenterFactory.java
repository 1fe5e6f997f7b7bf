/*
 * Supplies a CircleLabelPresenter by pulling a DaoSession and an RxBus from two injected providers
 * and passing them to CirclesMainModule. The factory holds the module and both providers for its
 * lifetime and caches no presenter, so every get produces a new one.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.circles.main.CircleLabelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CirclesMainPresenterFactory
    implements Factory<CircleLabelPresenter> {
  private final CirclesMainModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * All three arguments are required. The asserts catch a null only when assertions are enabled;
   * otherwise a null provider fails on the first get.
   */
  public CirclesMainPresenterFactory(
      CirclesMainModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {  
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public CircleLabelPresenter get() {  
    // daoSessionProvider is read before rxBusProvider, on every get, and both are read
    // before the module method runs. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCirclesMainPresenter(
            daoSessionProvider.get(), rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that matches the constructor.
   */
  public static Factory<CircleLabelPresenter> create(
      CirclesMainModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {  
    return new CirclesMainPresenterFactory(module, daoSessionProvider, rxBusProvider);
  }
}
