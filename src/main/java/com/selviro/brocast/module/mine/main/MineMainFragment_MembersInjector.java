/*
 * Injects a MineMainFragment's presenter by handing the stored provider to the shared fragment
 * helper. Injection refuses a null fragment with NullPointerException.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.module.base.BaseFragmentMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMainFragment_MembersInjector implements MembersInjector<MineMainFragment> {
    private final Provider<RequestPresenter> presenterProvider;

    /**
     * The null check is an assert, so it runs only with assertions enabled.
     */
    public MineMainFragment_MembersInjector(Provider<RequestPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineMainFragment> create(Provider<RequestPresenter> presenterProvider) {
        return new MineMainFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MineMainFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is handed over, not a presenter taken from it, so the helper
            // decides when get() is called.
            BaseFragmentMembersInjector.injectFragmentWithProvider(instance, presenterProvider);
        }
    }
}
