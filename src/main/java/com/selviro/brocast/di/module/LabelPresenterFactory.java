/*
 * Produces the label ItemPresenter by resolving a DaoSession and an RxBus from their providers and
 * handing both to LabelModule.provideLabelPresenter. Both providers are read on every get(), in
 * that order, so the presenter receives whatever those bindings yield at that moment.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.base.ItemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LabelPresenterFactory implements Factory<ItemPresenter> {
  private final LabelModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  public LabelPresenterFactory(
      LabelModule module,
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
  public ItemPresenter get() {
    return provideLabelPresenter();
  }

  /**
   * Both provider calls run before the module method, so a failure in either aborts construction.
   * A null presenter throws NullPointerException with the message below.
   */
  public ItemPresenter provideLabelPresenter() {
    return Preconditions.checkNotNull(
        module.provideLabelPresenter(daoSessionProvider.get(), rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemPresenter> create(
      LabelModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    return new LabelPresenterFactory(module, daoSessionProvider, rxBusProvider);
  }
}
