/*
 * Provides one fragment-scoped CollectPresenter, built from the fragment and type string captured
 * in the constructor.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.mine.collect.CollectListFragment;
import com.selviro.brocast.module.mine.collect.CollectPresenter;
import com.selviro.brocast.module.mine.collect.CollectPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class CollectModule {
    private final String type;
    private final CollectListFragment fragment;

    public CollectModule(CollectListFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @FragmentScope
    @Provides
    public CollectPresenter provideCollectPresenter() {
        // The type string is passed on as given, and this module does not check it for null.
        return new CollectPresenterImpl(fragment, type);
    }
}
