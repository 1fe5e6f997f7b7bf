/*
 * Factory that pulls a ViewPagerImgAdapter from IntegrationModule and throws if it is null. It
 * reads the same module that IntegrationPresenterFactory uses for the presenter, and get()
 * forwards to provideViewPagerImgAdapter().
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPagerImgAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationViewPagerImgAdapterFactory implements Factory<ViewPagerImgAdapter> {
    private final IntegrationModule module;

    public IntegrationViewPagerImgAdapterFactory(IntegrationModule module) {
        // Only active when the JVM has assertions enabled; a null module otherwise fails at the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ViewPagerImgAdapter get() {
        return provideViewPagerImgAdapter();
    }

    public ViewPagerImgAdapter provideViewPagerImgAdapter() {
        // A null adapter is turned into a NullPointerException carrying this message, and
        // otherwise the adapter is returned unchanged.
        return Preconditions.checkNotNull(
                module.provideViewPagerImgAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewPagerImgAdapter> create(IntegrationModule module) {
        return new IntegrationViewPagerImgAdapterFactory(module);
    }

}
