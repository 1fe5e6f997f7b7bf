/*
 * Builds the graph for FetalMovementActivity from a single required FetalMovementModule.
 * initialize wraps the module's presenter factory in DoubleCheck and passes that provider to
 * FetalMovementActivityInjector. inject(activity) delegates to the resulting injector, so every
 * activity injected through one component receives the same RequestPresenter.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.component.FetalMovementComponent;
import com.selviro.brocast.di.module.FetalMovementModule;
import com.selviro.brocast.di.module.FetalMovementPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.toolsDetail.fetalMovement.FetalMovementActivity;
import com.selviro.brocast.module.mine.toolsDetail.fetalMovement.FetalMovementActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects FetalMovementActivity with the presenter from one FetalMovementModule, without any parent component.
 */
public final class DaggerFetalMovementComponent implements FetalMovementComponent {
  private Provider<RequestPresenter> presenterProvider;

  private MembersInjector<FetalMovementActivity> activityMembersInjector;

  private DaggerFetalMovementComponent(Builder builder) {
    // Active only with assertions enabled; build() is the only caller and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory is invoked on the first get() only; later gets return the cached presenter.
    this.presenterProvider = DoubleCheck.provider(FetalMovementPresenterFactory.create(builder.fetalMovementModule));

    // Must follow the provider assignment, since create takes the field's current value.
    this.activityMembersInjector = FetalMovementActivityInjector.create(presenterProvider);
  }

  @Override
  public void inject(FetalMovementActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FetalMovementModule fetalMovementModule;

    private Builder() {}

    public FetalMovementComponent build() {
      if (fetalMovementModule == null) {
        // Raised when fetalMovementModule(...) was never called; the setter turns a null argument
        // into NullPointerException instead.
        throw new IllegalStateException(FetalMovementModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFetalMovementComponent(this);
    }

    public Builder fetalMovementModule(FetalMovementModule fetalMovementModule) {
      this.fetalMovementModule = Preconditions.checkNotNull(fetalMovementModule);
      return this;
    }
  }
}
