/*
 * Gives an IntegrationExchangeActivity its RequestPresenter, built from an
 * IntegrationExchangeModule. The flow runs in one order: newBuilder(), then module(...), then
 * build(), which checks the module and constructs the component. The constructor runs
 * initialize(), which creates one cached presenter provider and a members injector over it, and
 * inject() passes each activity to that injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.IntegrationExchangeModule;
import com.selviro.brocast.di.module.IntegrationExchangePresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationExchangeActivityComponent implements IntegrationExchangeComponent {
    private Provider<RequestPresenter> baseActivityProvider;

    private MembersInjector<IntegrationExchangeActivity> membersInjector;

    private IntegrationExchangeActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on
        // this component returns the same one.
        this.baseActivityProvider =
                DoubleCheck.provider(IntegrationExchangePresenterFactory.create(builder.module));

        // Depends on baseActivityProvider already being assigned; swapping these two statements
        // would give the injector null.
        this.membersInjector =
                IntegrationExchangeActivityMembersInjector.create(baseActivityProvider);
    }

    @Override
    public void inject(IntegrationExchangeActivity integrationActivity) {
        // Each activity injected through one component instance shares the cached presenter.
        membersInjector.injectMembers(integrationActivity);
    }

    public static final class Builder {
        private IntegrationExchangeModule module;

        private Builder() {}

        public IntegrationExchangeComponent build() {
            // Build fails with an IllegalStateException rather than producing a component whose
            // factory would get a null module.
            if (module == null) {
                throw new IllegalStateException(
                        IntegrationExchangeModule.class.getCanonicalName() + " must be set");
            }
            return new IntegrationExchangeActivityComponent(this);
        }

        public Builder module(IntegrationExchangeModule module) {
            // A null module throws here at once, and the builder is returned for chaining.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
