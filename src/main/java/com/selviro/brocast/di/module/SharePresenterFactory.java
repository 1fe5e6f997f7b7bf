/*
 * Dagger factory that exposes ShareModule's SharePresenter binding under the Factory interface.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.share.SharePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharePresenter from ShareModule, calling the module on every get().
 */
public final class SharePresenterFactory implements Factory<SharePresenter> {
    private final ShareModule module;

    public SharePresenterFactory(ShareModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SharePresenter get() {
        // ShareModule constructs a new SharePresenterImpl on each call, so every get() returns a
        // separate presenter; a null would throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSharePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharePresenter> create(ShareModule module) {
        return new SharePresenterFactory(module);
    }
}
