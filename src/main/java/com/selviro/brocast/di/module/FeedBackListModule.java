/*
 * Provides a fragment-scoped feedback list presenter and a multi-type list adapter, both derived
 * from one FeedBackListFragment.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.FeedBackMultiListAdapter;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.mine.feedback.FeedBackListFragment;
import com.selviro.brocast.module.mine.feedback.FeedBackListPresenter;
import com.selviro.brocast.module.mine.feedback.FeedBackListPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackListModule {

    private final FeedBackListFragment fragment;

    public FeedBackListModule(FeedBackListFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    public FeedBackListPresenter provideFeedBackListPresenter() {
        // The presenter gets the fragment itself, while the adapter below gets only its context.
        return new FeedBackListPresenterImpl(fragment);
    }

    @FragmentScope
    @Provides
    public FeedBackMultiListAdapter provideFeedBackListAdapter() {
        // getContext is called when the adapter is provided, so it reflects the fragment's state
        // at that moment.
        return new FeedBackMultiListAdapter(fragment.getContext());
    }
}
