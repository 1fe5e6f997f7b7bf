/*
 * Factory that asks HospitalGuideModule for a Presenter and throws if it is null. The constructor
 * and create() both bind it to a single module, and get() delegates to providePresenter().
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.Presenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HospitalGuidePresenterFactory implements Factory<Presenter> {
    private final HospitalGuideModule module;

    public HospitalGuidePresenterFactory(HospitalGuideModule module) {
        // Enforced only with assertions enabled; a null module otherwise fails later, in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter get() {
        return providePresenter();
    }

    public Presenter providePresenter() {
        // A null presenter becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(HospitalGuideModule module) {
        return new HospitalGuidePresenterFactory(module);
    }

}
