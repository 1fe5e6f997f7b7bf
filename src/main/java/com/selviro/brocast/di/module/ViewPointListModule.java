/*
 * Builds the fragment-scoped presenter and adapter for a ViewPointListFragment. The presenter
 * receives the fragment and the type string given at construction, and the adapter is built from
 * the fragment's context.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ViewPointMultiListAdapter;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.mine.article.ViewPointListFragment;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.selviro.brocast.module.mine.article.ViewPointListPresenterImpl;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewPointListModule {
    private final ViewPointListFragment fragment;
    private final String type;

    public ViewPointListModule(ViewPointListFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Provides
    @FragmentScope
    public ViewPointListPresenter providePresenter() {
        return new ViewPointListPresenterImpl(fragment, type);
    }

    @Provides
    @FragmentScope
    public BaseQuickAdapter provideAdapter() {
        // getContext() is read when this runs, so the fragment must be attached by then; on a
        // detached fragment it returns null.
        return new ViewPointMultiListAdapter(fragment.getContext());
    }
}
