/*
 * Builds a CirclesReleasePresenter by reading a DaoSession and an RxBus from two providers and
 * passing them to CirclesReleaseModule. In DaggerCirclesReleaseComponent, those providers query
 * the application component on each read. This factory is wrapped in DoubleCheck there, so the
 * reads happen only on the first presenter request.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.circles.release.CirclesReleasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CirclesReleasePresenterFactory
    implements Factory<CirclesReleasePresenter> {
  private final CirclesReleaseModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * None of the three arguments may be null. With assertions off, a null provider surfaces as
   * NullPointerException on the first get.
   */
  public CirclesReleasePresenterFactory(
      CirclesReleaseModule module,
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
  public CirclesReleasePresenter get() {  
    // daoSessionProvider is read first, then rxBusProvider, on every get, before the module
    // method runs. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCirclesReleasePresenter(
            daoSessionProvider.get(), rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<CirclesReleasePresenter> create(
      CirclesReleaseModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {  
    return new CirclesReleasePresenterFactory(module, daoSessionProvider, rxBusProvider);
  }
}
