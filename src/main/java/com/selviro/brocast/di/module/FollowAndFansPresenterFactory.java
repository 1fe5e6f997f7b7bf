/*
 * Factory that pulls a SearchPresenter from FollowAndFansModule and throws if it is null. The
 * constructor and create() both bind it to one module, and get() delegates to providePresenter().
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.base.SearchPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowAndFansPresenterFactory implements Factory<SearchPresenter> {
    private final FollowAndFansModule module;

    public FollowAndFansPresenterFactory(FollowAndFansModule module) {
        // The check runs only with assertions enabled; a null module otherwise fails later, in
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchPresenter get() {
        return providePresenter();
    }

    public SearchPresenter providePresenter() {
        // A null presenter triggers a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchPresenter> create(FollowAndFansModule module) {
        return new FollowAndFansPresenterFactory(module);
    }

}
