/*
 * Dagger factory handing out ReportModule's RequestPresenter, delegating to the module on every
 * get().
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.RequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportPresenterFactory implements Factory<RequestPresenter> {
    private final ReportModule module;

    public ReportPresenterFactory(ReportModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestPresenter get() {
        // checkNotNull throws a NullPointerException with this message if the module yields null,
        // so such a fault surfaces at provision.
        return Preconditions.checkNotNull(module.provideReportPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestPresenter> create(ReportModule module) {
        return new ReportPresenterFactory(module);
    }
}
