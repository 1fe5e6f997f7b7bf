/*
 * Dagger Factory bridging FetalMovementRuleModule to RequestPresenter. Both the constructor and
 * create() yield a factory bound to one module, and get() forwards to providePresenter().
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FetalMovementRulePresenterFactory implements Factory<RequestPresenter> {
    private final FetalMovementRuleModule module;

    public FetalMovementRulePresenterFactory(FetalMovementRuleModule module) {
        // This only takes effect when the JVM runs with assertions enabled; otherwise a null
        // module shows up as a NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        return providePresenter();
    }

    public RequestPresenter providePresenter() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(FetalMovementRuleModule module) {
        return new FetalMovementRulePresenterFactory(module);
    }

}
