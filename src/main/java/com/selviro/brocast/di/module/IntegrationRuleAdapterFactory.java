/*
 * Dagger Factory that fetches the raw BaseQuickAdapter from IntegrationRuleModule on each get()
 * and throws when it is null. The factory holds no instance of its own.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationRuleAdapterFactory implements Factory<BaseQuickAdapter> {
    private final IntegrationRuleModule module;

    public IntegrationRuleAdapterFactory(IntegrationRuleModule module) {
        // Enforced only with assertions on; a null module otherwise throws a NullPointerException
        // in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        return provideAdapter();
    }

    public BaseQuickAdapter provideAdapter() {
        // checkNotNull throws NullPointerException with this message if the module yields null,
        // and otherwise returns the adapter.
        return Preconditions.checkNotNull(
                module.provideAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(IntegrationRuleModule module) {
        return new IntegrationRuleAdapterFactory(module);
    }

}
