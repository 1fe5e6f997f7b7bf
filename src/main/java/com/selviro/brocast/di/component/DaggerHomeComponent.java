/*
 * Builds the graph for HomeActivity from one required HomeModule.
 * builder().homeModule(...).build() is the only way in: build() checks the module, the constructor
 * runs initialize to create the presenter provider and HomeActivityMembersInjector, and
 * inject(activity) hands the activity to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.component.HomeComponent;
import com.selviro.brocast.di.module.HomeModule;
import com.selviro.brocast.di.module.HomePresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.HomeActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects HomeActivity with the presenter from one HomeModule, without any parent component.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<RequestPresenter> presenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    // An assertion, checked only when assertions are enabled; build() always passes its own
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapped in DoubleCheck, so one HomePresenter serves every get() of this component. It must
    // exist before the injector, which keeps the provider it receives.
    this.presenterProvider = DoubleCheck.provider(HomePresenterFactory.create(builder.homeModule));

    this.homeActivityMembersInjector = HomeActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HomeActivity activity) {
    // Every activity injected through this component receives the same cached presenter.
    homeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private Builder() {}

    public HomeComponent build() {
      if (homeModule == null) {
        // Thrown when homeModule(...) was never called before build().
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null module throws NullPointerException here, so build() never sees a module that was
      // set to null.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }
  }
}
