/*
 * Fills the injected members of a CirclesDetailActivity: the base presenter goes through the
 * shared base-activity injector, then the list adapter is taken from its provider. Callers build
 * it with create and call injectMembers on a non-null activity.
 */
package com.selviro.brocast.module.circles.detail;

import dagger.MembersInjector;

import com.selviro.brocast.adapter.CirclesDetailListAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import javax.inject.Provider;

public final class CirclesDetailActivity_MembersInjector
    implements MembersInjector<CirclesDetailActivity> {
  private final Provider<RequestPresenter> basePresenterProvider;

  private final Provider<CirclesDetailListAdapter> adapterProvider;

  public CirclesDetailActivity_MembersInjector(
      Provider<RequestPresenter> basePresenterProvider,
      Provider<CirclesDetailListAdapter> adapterProvider) {
    // These checks only run when assertions are enabled; otherwise a null provider is stored and
    // only fails later at get().
    assert basePresenterProvider != null;
    this.basePresenterProvider = basePresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CirclesDetailActivity> create(
      Provider<RequestPresenter> basePresenterProvider,
      Provider<CirclesDetailListAdapter> adapterProvider) {
    return new CirclesDetailActivity_MembersInjector(basePresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CirclesDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, then the adapter; each injection asks the provider again, so
    // whether the adapter is reused depends on how that provider is bound.
    BaseActivityMembersInjector.injectActivityWithProvider(instance, basePresenterProvider);
    instance.circlesAdapter = adapterProvider.get();
  }

  public static void injectAdapter(
      CirclesDetailActivity instance, Provider<CirclesDetailListAdapter> adapterProvider) {
    instance.circlesAdapter = adapterProvider.get();
  }
}
