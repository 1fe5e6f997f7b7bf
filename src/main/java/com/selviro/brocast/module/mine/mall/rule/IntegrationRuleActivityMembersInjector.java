/*
 * Supplies an IntegrationRuleActivity with its presenter and adapter from the providers held here.
 * The presenter is set through the base fragment injector and the adapter is assigned directly.
 * injectMembers simply delegates to injectFields, and create is the factory a component uses.
 */
package com.selviro.brocast.module.mine.mall.rule;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.selviro.brocast.module.base.Presenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class IntegrationRuleActivityMembersInjector implements MembersInjector<IntegrationRuleActivity> {
    private final Provider<Presenter> presenterProvider;
    private final Provider<BaseQuickAdapter> adapterProvider;

    public IntegrationRuleActivityMembersInjector(Provider<Presenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
        // These asserts take effect only with assertions enabled; without them a null provider
        // shows up only when injection calls it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(IntegrationRuleActivity instance) {
        injectFields(instance);
    }

    public static MembersInjector<IntegrationRuleActivity> create(Provider<Presenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
        return new IntegrationRuleActivityMembersInjector(presenterProvider, adapterProvider);
    }

    public void injectFields(IntegrationRuleActivity instance) {
        // A null fragment fails at once, before either provider is called.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
            // Each injection calls get() again, so every fragment gets the value the adapter
            // provider yields at that time.
            instance.adapter = adapterProvider.get();
        }
    }

    /**
     * Touches only the adapter field; the presenter is left unchanged.
     */
    public static void injectAdapter(IntegrationRuleActivity instance, Provider<BaseQuickAdapter> adapter) {
        instance.adapter = adapter.get();
    }
}
