/*
 * Dagger module for the integration list fragment. It provides an IntegrationFragmentPresenter
 * typed as RequestPresenter, and an IntegrationAdapter typed as BaseQuickAdapter built from the
 * fragment's context. Both bindings are FragmentScope.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.IntegrationAdapter;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.mall.main.IntegrationFragment;
import com.selviro.brocast.module.mine.mall.main.IntegrationFragmentPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.selviro.brocast.di.FragmentScope;
import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationFragmentModule {

    private final IntegrationFragment fragment;

    public IntegrationFragmentModule(IntegrationFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public RequestPresenter providePresenter() {
        // The presenter here is built from the fragment; IntegrationModule builds the same
        // presenter type from an activity instead.
        return new IntegrationFragmentPresenter(fragment);
    }

    @Provides
    @FragmentScope
    public BaseQuickAdapter provideAdapter() {
        // Fragment.getContext() returns null while the fragment is detached, so this adapter
        // should be requested only after attachment.
        return new IntegrationAdapter(fragment.getContext());
    }

}
