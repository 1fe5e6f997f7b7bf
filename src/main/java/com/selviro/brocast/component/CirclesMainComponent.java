/*
 * Dagger component implementation that injects CirclesMainFragment. Its Builder needs both a
 * CirclesMainModule and an ApplicationComponent. initialize turns the ApplicationComponent's
 * daoSession and rxBus methods into providers, passes them with the module to the presenter
 * factory, builds the adapter provider from the module alone, and hands both to the fragment's
 * members injector. Each inject call reuses that injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.di.module.CirclesMainAdapterFactory;
import com.selviro.brocast.di.module.CirclesMainModule;
import com.selviro.brocast.di.module.CirclesMainPresenterFactory;
import com.selviro.brocast.module.circles.main.CircleLabelPresenter;
import com.selviro.brocast.module.circles.main.CirclesMainFragment;
import com.selviro.brocast.module.circles.main.CirclesMainFragment_MembersInjector;
import com.selviro.brocast.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects CirclesMainFragment with its label presenter and pager adapter. The presenter also needs
 * DaoSession and the event bus from the ApplicationComponent.
 */
public final class CirclesMainComponent implements CirclesMainSubcomponent {
  /**
   * Not cached: each get asks the ApplicationComponent again.
   */
  private Provider<DaoSession> daoSessionProvider;

  private Provider<RxBus> eventBusProvider;

  private Provider<CircleLabelPresenter> presenterProvider;

  private Provider<ViewPagerCirclesAdapter> adapterProvider;

  private MembersInjector<CirclesMainFragment> membersInjector;

  private CirclesMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.daoSessionProvider =
        new Factory<DaoSession>() {
          // Captured when the provider is built, so the Builder's value is read once; build has
          // already rejected null.
          private final ApplicationComponent applicationComponent = builder.appComponent;

          @Override
          public DaoSession get() {
            // A null from the ApplicationComponent throws NullPointerException with this message
            // on get, not during initialize.
            return Preconditions.checkNotNull(
                applicationComponent.daoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent = builder.appComponent;

          @Override
          public RxBus get() {
            // Same null check as for daoSession; rxBus is also asked afresh on each get.
            return Preconditions.checkNotNull(
                applicationComponent.rxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both are DoubleCheck-wrapped, giving one presenter and one adapter per component instance.
    this.presenterProvider =
        DoubleCheck.provider(
            CirclesMainPresenterFactory.create(
                builder.circlesMainModule, daoSessionProvider, eventBusProvider));

    // Needs only the module; it does not use the bus or the DaoSession.
    this.adapterProvider =
        DoubleCheck.provider(CirclesMainAdapterFactory.create(builder.circlesMainModule));

    // Assigned last because it captures the two providers above; reordering would hand it nulls.
    this.membersInjector =
        CirclesMainFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(CirclesMainFragment fragment) {
    // Fills the fragment's injected members; injecting twice through one component gives the same
    // presenter and adapter again.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CirclesMainModule circlesMainModule;

    private ApplicationComponent appComponent;

    private Builder() {}

    public CirclesMainSubcomponent build() {
      // Both inputs are checked here, the module first, so a builder missing both reports the
      // module.
      if (circlesMainModule == null) {
        throw new IllegalStateException(
            CirclesMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new CirclesMainComponent(this);
    }

    public Builder circlesMainModule(CirclesMainModule circlesMainModule) {
      this.circlesMainModule = Preconditions.checkNotNull(circlesMainModule);
      return this;
    }

    /**
     * Null is rejected at once, before build runs.
     */
    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
