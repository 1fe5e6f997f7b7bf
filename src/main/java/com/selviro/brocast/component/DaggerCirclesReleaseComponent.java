/*
 * Builds the dependency graph for CirclesReleaseActivity from a CirclesReleaseModule and a parent
 * ApplicationComponent. Two unscoped factories fetch the DAO session and RxBus from the parent on
 * each request and feed them to the presenter factory. The presenter and adapter are each memoized
 * with DoubleCheck before being handed to the members injector. Both builder inputs are required,
 * and build refuses to run without either.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.module.CirclesReleaseAdapterFactory;
import com.selviro.brocast.di.module.CirclesReleaseModule;
import com.selviro.brocast.di.module.CirclesReleasePresenterFactory;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.module.circles.release.CirclesReleaseActivity;
import com.selviro.brocast.module.circles.release.CirclesReleaseActivityMembersInjector;
import com.selviro.brocast.module.circles.release.CirclesReleasePresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCirclesReleaseComponent implements CirclesReleaseSubcomponent {
  private MembersInjector<CirclesReleaseActivity> membersInjector;

  private Provider<CirclesReleasePresenter> presenterProvider;

  private Provider<BaseQuickAdapter> adapterProvider;

  private Provider<DaoSession> daoSessionProvider;

  private Provider<RxBus> rxBusProvider;

  private DaggerCirclesReleaseComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Unscoped, so every get asks the parent component again. A null session throws
    // NullPointerException rather than reaching the module.
    this.daoSessionProvider =
        new Factory<DaoSession>() {
          // The builder's component is copied into the anonymous class when initialize runs, so
          // later builder changes do not affect this provider.
          private final ApplicationComponent appComponent = builder.appComponent;

          @Override
          public DaoSession get() {  
            return Preconditions.checkNotNull(
                appComponent.daoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Reads appComponent.rxBus() on every get. The result is passed to the presenter as its
    // EventBus argument.
    this.rxBusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent appComponent = builder.appComponent;

          @Override
          public RxBus get() {  
            return Preconditions.checkNotNull(
                appComponent.rxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The two parent-backed providers must exist before this line, since the presenter factory
    // stores them. Because of DoubleCheck, the DAO session and bus are read only once, on the
    // first presenter request.
    this.presenterProvider =
        DoubleCheck.provider(
            CirclesReleasePresenterFactory.create(
                builder.circlesReleaseModule, daoSessionProvider, rxBusProvider));
    // The adapter needs nothing from the parent component, only the module.
    this.adapterProvider = DoubleCheck.provider(CirclesReleaseAdapterFactory.create(builder.circlesReleaseModule));
    this.membersInjector =
        CirclesReleaseActivityMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(CirclesReleaseActivity activity) {  
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CirclesReleaseModule circlesReleaseModule;
  
    private ApplicationComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * The module is checked first, so when both inputs are missing the message names
     * CirclesReleaseModule.
     */
    public CirclesReleaseSubcomponent build() {  
      if (circlesReleaseModule == null) {
        throw new IllegalStateException(
            CirclesReleaseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCirclesReleaseComponent(this);
    }
  
    public Builder setCirclesReleaseModule(CirclesReleaseModule circlesReleaseModule) {  
      this.circlesReleaseModule = Preconditions.checkNotNull(circlesReleaseModule);
      return this;
    }
  
    public Builder setAppComponent(ApplicationComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
