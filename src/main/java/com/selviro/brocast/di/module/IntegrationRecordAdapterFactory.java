/*
 * Dagger Factory that yields the raw BaseQuickAdapter built by IntegrationRecordModule and throws
 * on null. No adapter is cached between calls, so each get() goes back to the module.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationRecordAdapterFactory implements Factory<BaseQuickAdapter> {
    private final IntegrationRecordModule module;

    public IntegrationRecordAdapterFactory(IntegrationRecordModule module) {
        // This assertion runs only when assertions are enabled; otherwise a null module throws a
        // NullPointerException at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        return provideAdapter();
    }

    public BaseQuickAdapter provideAdapter() {
        // checkNotNull turns a null adapter into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(IntegrationRecordModule module) {
        return new IntegrationRecordAdapterFactory(module);
    }

}
