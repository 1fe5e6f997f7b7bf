/*
 * Builds the IntegrationFragment graph from one IntegrationFragmentModule: callers go through
 * newBuilder, then module, then build, which throws IllegalStateException if no module was set.
 * The constructor calls initialize, which wraps the module's presenter and adapter factories in
 * DoubleCheck providers and passes both to the fragment's members injector. Each inject call then
 * delegates to that injector.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.IntegrationFragmentAdapterFactory;
import com.selviro.brocast.di.module.IntegrationFragmentModule;
import com.selviro.brocast.di.module.IntegrationFragmentPresenterFactory;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.mall.main.IntegrationFragment;
import com.selviro.brocast.module.mine.mall.main.IntegrationFragment_MembersInjector;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for IntegrationFragment. Its builder returns the IntegrationFragmentComponent
 * interface, not this class. The presenter and adapter are each cached per component.
 */
public final class IntegrationFragmentComponentImpl implements IntegrationFragmentComponent {
    /**
     * Presenter provider. DoubleCheck makes every get after the first return the same instance for
     * this component.
     */
    private Provider<RequestPresenter> baseActivityProvider;

    private Provider<BaseQuickAdapter> adapterProvider;

    private MembersInjector<IntegrationFragment> membersInjector;

    private IntegrationFragmentComponentImpl(Builder builder) {
        // Checked only when Java assertions are enabled; build already guarantees a builder whose
        // module is set.
        assert builder != null;
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Both providers must exist before the members injector is created, because create
        // captures them.
        this.baseActivityProvider =
                DoubleCheck.provider(IntegrationFragmentPresenterFactory.create(builder.module));

        this.adapterProvider =
                DoubleCheck.provider(IntegrationFragmentAdapterFactory.create(builder.module));

        this.membersInjector =
                IntegrationFragment_MembersInjector.create(
                        baseActivityProvider, adapterProvider);
    }

    @Override
    public void inject(IntegrationFragment integrationFragment) {
        membersInjector.injectMembers(integrationFragment);
    }

    public static final class Builder {
        private IntegrationFragmentModule module;

        private Builder() {}

        /**
         * A second build on the same builder makes a separate component, with its own cached
         * presenter and adapter.
         */
        public IntegrationFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        IntegrationFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new IntegrationFragmentComponentImpl(this);
        }

        public Builder module(IntegrationFragmentModule module) {
            // A null module fails here with NullPointerException, not later in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
