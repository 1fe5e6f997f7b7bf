/*
 * Builds NewsMainFragment's presenter and view-pager adapter. Unlike most components here, it
 * pulls two bindings, the DaoSession and the RxBus, out of the parent ApplicationComponent.
 * initialize wraps each parent method in a small Factory, then passes those factories with the
 * NewsMainModule into a cached presenter provider. The adapter comes from a separate cached
 * provider. build() must confirm that the module and the parent are set before initialize runs,
 * because the anonymous factories capture the parent component at that point.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.di.module.NewsMainModule;
import com.selviro.brocast.di.module.NewsMainPresenterFactory;
import com.selviro.brocast.di.module.ViewPagerAdapterFactory;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.module.news.main.NewsMainFragment_MembersInjector;
import com.selviro.brocast.module.news.main.NewsMainPresenter;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsMainFragmentComponentImpl implements NewsMainComponent {
  /**
   * Forwards to the parent component's daoSession() on every get(); the value is not cached here.
   */
  private Provider<DaoSession> daoSessionProvider;

  /**
   * Despite its name, this provider yields the parent component's RxBus.
   */
  private Provider<RxBus> apiProvider;

  private Provider<NewsMainPresenter> presenterProvider;

  private Provider<ViewPagerCirclesAdapter> adapterProvider;

  private MembersInjector<NewsMainFragment> injector;

  private NewsMainFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Exposes the parent component's bindings as providers.
    this.daoSessionProvider =
        new Factory<DaoSession>() {
          // The field is copied from the builder when initialize runs; build() has already ensured
          // it is not null.
          private final ApplicationComponent parentComponent = builder.parentComponent;

          @Override
          public DaoSession get() {
            // get() only delegates, so each call asks the parent component again.
            return daoSession();
          }

          public DaoSession daoSession() {
            // A null from the parent's daoSession() becomes a NullPointerException with this
            // message, not a null injected into the presenter.
            return Preconditions.checkNotNull(
                parentComponent.daoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiProvider =
        new Factory<RxBus>() {
          // This is the same captured parent component, read from the builder when this factory is
          // created.
          private final ApplicationComponent parentComponent = builder.parentComponent;

          @Override
          public RxBus get() {
            return eventBus();
          }

          // The parent's rxBus() result is checked the same way, so a null RxBus fails with the
          // message instead of passing through.
          public RxBus eventBus() {
            return Preconditions.checkNotNull(
                parentComponent.rxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter factory receives the module and both forwarding providers, and DoubleCheck
    // caches the presenter it builds for this component's lifetime.
    this.presenterProvider =
        DoubleCheck.provider(
            NewsMainPresenterFactory.create(builder.dataModule, daoSessionProvider, apiProvider));

    // The adapter depends only on the module and is cached per component.
    this.adapterProvider = DoubleCheck.provider(ViewPagerAdapterFactory.create(builder.dataModule));

    // The injector takes the presenter provider, then the adapter provider.
    this.injector = NewsMainFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(NewsMainFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewsMainModule dataModule;

    private ApplicationComponent parentComponent;

    private Builder() {}

    public NewsMainComponent build() {
      if (dataModule == null) {
        throw new IllegalStateException(
            NewsMainModule.class.getCanonicalName() + " must be set");
      }
      // This check matters here because initialize dereferences the parent through the forwarding
      // factories, and without it the first get() would fail on a null parent.
      if (parentComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new NewsMainFragmentComponentImpl(this);
    }

    public Builder setDataModule(NewsMainModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setParentComponent(ApplicationComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }
}
