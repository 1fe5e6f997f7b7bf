/*
 * Injects an IntegrationExchangeDetailActivity with a presenter of type Presenter, made from an
 * IntegrationExchangeDetailModule. The Builder must be given the module before build(), which
 * otherwise throws. The private constructor calls initialize(), which wraps the module's presenter
 * factory in DoubleCheck and passes it to the members injector. inject() simply forwards to that
 * injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.IntegrationExchangeDetailModule;
import com.selviro.brocast.di.module.IntegrationExchangeDetailPresenterFactory;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationExchangeDetailActivityComponent implements IntegrationExchangeDetailComponent {
  private Provider<Presenter> baseActivityProvider;

  private MembersInjector<IntegrationExchangeDetailActivity> membersInjector;

  private IntegrationExchangeDetailActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first presenter, so all injections through this component share one
    // instance.
    this.baseActivityProvider =
        DoubleCheck.provider(IntegrationExchangeDetailPresenterFactory.create(builder.module));

    // The injector captures the provider field's value at this point, so the provider must be
    // assigned first.
    this.membersInjector =
        IntegrationExchangeDetailActivity_MembersInjector.create(baseActivityProvider);
  }

  @Override
  public void inject(IntegrationExchangeDetailActivity integrationExchangeDetailActivity) {
    // Sets the activity's injectable members from the cached presenter provider.
    membersInjector.injectMembers(integrationExchangeDetailActivity);
  }

  public static final class Builder {
    private IntegrationExchangeDetailModule module;

    private Builder() {}

    public IntegrationExchangeDetailComponent build() {
      // A missing module is reported with an IllegalStateException naming
      // IntegrationExchangeDetailModule.
      if (module == null) {
        throw new IllegalStateException(
            IntegrationExchangeDetailModule.class.getCanonicalName() + " must be set");
      }
      return new IntegrationExchangeDetailActivityComponent(this);
    }

    public Builder module(IntegrationExchangeDetailModule module) {
      // Null is rejected here with a NullPointerException, and the builder is returned for
      // chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
