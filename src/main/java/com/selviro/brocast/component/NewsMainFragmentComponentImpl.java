package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.bus.EventBus;
import com.selviro.brocast.di.module.NewsMainModule;
import com.selviro.brocast.di.module.NewsMainPresenterFactory;
import com.selviro.brocast.di.module.ViewPagerAdapterFactory;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.module.news.main.NewsMainFragment_MembersInjector;
import com.selviro.brocast.module.news.main.NewsMainPresenter;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects NewsMainFragment. Unlike the other components here, its presenter also reads a
 * DaoSession and an EventBus from the parent ApplicationComponent.
 */
public final class NewsMainFragmentComponentImpl implements NewsMainFragmentComponent {
  private Provider<DaoSession> daoSessionProvider;

  private Provider<EventBus> apiProvider;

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
        new a.a.e() {
          // The parent is captured once, when initialize runs, so later changes to the builder do
          // not reach this provider. Build has already guaranteed it is non-null.
          private final ApplicationComponent parentComponent = builder.parentComponent;

          @Override
          public Object b() {
            return daoSession();
          }

          public DaoSession daoSession() {
            // Each call asks the parent again. A null result throws NullPointerException with this
            // message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                parentComponent.daoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiProvider =
        new a.a.e() {
          private final ApplicationComponent parentComponent = builder.parentComponent;

          @Override
          public Object b() {
            return eventBus();
          }

          // Follows the same rule as daoSession: the parent's value is checked for null on every
          // call.
          public EventBus eventBus() {
            return Preconditions.checkNotNull(
                parentComponent.preferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after both parent providers above, since the factory receives the fields as they
    // stand here. Placed earlier, it would get null.
    this.presenterProvider =
        a.a.d_2.a(
            NewsMainPresenterFactory.create(builder.dataModule, daoSessionProvider, apiProvider));

    this.adapterProvider = a.a.d_2.a(ViewPagerAdapterFactory.create(builder.dataModule));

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

    /**
     * Both the module and the parent component are required here, and the parent is read while
     * initializing.
     */
    public NewsMainFragmentComponent build() {
      if (dataModule == null) {
        throw new IllegalStateException(
            NewsMainModule.class.getCanonicalName() + " must be set");
      }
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
