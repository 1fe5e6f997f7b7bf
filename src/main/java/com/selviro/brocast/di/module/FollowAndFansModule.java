/*
 * Dagger module for a follow/fans list fragment. It builds a FollowListPresenter, typed as
 * SearchPresenter, from the fragment and an int type. It also builds a FollowAndFansAdapter, typed
 * as BaseQuickAdapter, from the fragment's context. Both bindings are FragmentScope.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.FollowAndFansAdapter;
import com.selviro.brocast.module.base.SearchPresenter;
import com.selviro.brocast.module.mine.follow.FollowAndFansFragment;
import com.selviro.brocast.module.mine.follow.FollowListPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.selviro.brocast.di.FragmentScope;
import dagger.Module;
import dagger.Provides;

@Module
public class FollowAndFansModule {

    private final FollowAndFansFragment fragment;
    /**
     * The initializer 0 is always replaced by the constructor argument, which reaches
     * FollowListPresenter unchanged.
     */
    private int type = 0;

    public FollowAndFansModule(FollowAndFansFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Provides
    @FragmentScope
    public SearchPresenter providePresenter() {
        return new FollowListPresenter(fragment, type);
    }

    @Provides
    @FragmentScope
    public BaseQuickAdapter provideAdapter() {
        // Fragment.getContext() returns null while the fragment is not attached, so this binding
        // must be requested only after attachment.
        return new FollowAndFansAdapter(fragment.getContext());
    }
}
