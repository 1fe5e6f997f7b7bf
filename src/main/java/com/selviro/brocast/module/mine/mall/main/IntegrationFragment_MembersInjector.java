/*
 * Injects IntegrationFragment's presenter through BaseFragmentMembersInjector, and its
 * BaseQuickAdapter from the two providers given at creation. The providers are only stored until
 * injectMembers runs. That method rejects a null fragment with a NullPointerException, then reads
 * each provider once.
 */
package com.selviro.brocast.module.mine.mall.main;

import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationFragment_MembersInjector implements MembersInjector<IntegrationFragment> {
    private final Provider<RequestPresenter> presenterProvider;
    private final Provider<BaseQuickAdapter> adapterProvider;

    public IntegrationFragment_MembersInjector(Provider<RequestPresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
        // Checked only when assertions are enabled at run time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<IntegrationFragment> create(Provider<RequestPresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
        return new IntegrationFragment_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(IntegrationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
            instance.adapter = adapterProvider.get();
        }
    }

    /**
     * Replaces only the adapter and leaves the presenter as it was.
     */
    public static void injectAdapter(IntegrationFragment instance, Provider<BaseQuickAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
