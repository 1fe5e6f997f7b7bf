/*
 * Fills IntegrationActivity's injected members from two providers. The presenter goes through
 * BaseActivityMembersInjector, and the ViewPagerImgAdapter is written straight into pagerAdapter.
 * The constructor and create only store the providers; nothing is fetched until injectMembers
 * runs, and each call asks each provider again.
 */
package com.selviro.brocast.module.mine.mall.main;

import com.selviro.brocast.adapter.ViewPagerImgAdapter;
import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationActivity_MembersInjector implements MembersInjector<IntegrationActivity> {
    private final Provider<RequestPresenter> presenterProvider;
    private final Provider<ViewPagerImgAdapter> adapterProvider;

    public IntegrationActivity_MembersInjector(Provider<RequestPresenter> presenterProvider, Provider<ViewPagerImgAdapter> adapterProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider
        // fails later, in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<IntegrationActivity> create(Provider<RequestPresenter> presenterProvider, Provider<ViewPagerImgAdapter> adapterProvider) {
        return new IntegrationActivity_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(IntegrationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
            instance.pagerAdapter = adapterProvider.get();
        }
    }

    /**
     * Sets only the adapter and leaves the presenter as it was.
     */
    public static void injectAdapter(IntegrationActivity instance, Provider<ViewPagerImgAdapter> adapterProvider) {
        instance.pagerAdapter = adapterProvider.get();
    }
}
