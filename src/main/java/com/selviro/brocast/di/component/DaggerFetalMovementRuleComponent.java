/*
 * Builds the graph for FetalMovementRuleActivity. The Builder must be given a
 * FetalMovementRuleModule; build() then runs initialize, which caches the module's presenter
 * factory behind DoubleCheck and creates FetalMovementRuleActivityInjector from that provider.
 * Each inject(activity) call goes through that injector, so all activities injected by one
 * component share one RequestPresenter.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.component.FetalMovementRuleComponent;
import com.selviro.brocast.di.module.FetalMovementRuleModule;
import com.selviro.brocast.di.module.FetalMovementRulePresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.toolsDetail.FetalMovementRule.FetalMovementRuleActivity;
import com.selviro.brocast.module.mine.toolsDetail.FetalMovementRule.FetalMovementRuleActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects FetalMovementRuleActivity with the presenter from one FetalMovementRuleModule, without any parent component.
 */
public final class DaggerFetalMovementRuleComponent implements FetalMovementRuleComponent {
  private Provider<RequestPresenter> presenterProvider;

  private MembersInjector<FetalMovementRuleActivity> activityMembersInjector;

  private DaggerFetalMovementRuleComponent(Builder builder) {
    // Evaluated only when assertions are enabled; the private constructor is called solely from
    // build() with that builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck calls the factory once, on the first get(), and returns that presenter
    // afterwards.
    this.presenterProvider = DoubleCheck.provider(FetalMovementRulePresenterFactory.create(builder.fetalMovementRuleModule));

    // Ordered after the provider assignment because create receives the field's value at this
    // moment.
    this.activityMembersInjector = FetalMovementRuleActivityInjector.create(presenterProvider);
  }

  @Override
  public void inject(FetalMovementRuleActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FetalMovementRuleModule fetalMovementRuleModule;

    private Builder() {}

    public FetalMovementRuleComponent build() {
      if (fetalMovementRuleModule == null) {
        // Raised when fetalMovementRuleModule(...) was not called; the setter itself throws
        // NullPointerException for null, so a module that was set is never null.
        throw new IllegalStateException(FetalMovementRuleModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFetalMovementRuleComponent(this);
    }

    public Builder fetalMovementRuleModule(FetalMovementRuleModule fetalMovementRuleModule) {
      // Returns the builder so the setter can be chained with build().
      this.fetalMovementRuleModule = Preconditions.checkNotNull(fetalMovementRuleModule);
      return this;
    }
  }
}
