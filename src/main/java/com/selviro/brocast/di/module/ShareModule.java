package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.share.ShareActivity;
import com.selviro.brocast.module.share.SharePresenterImpl;
import com.selviro.brocast.module.share.SharePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The binding is typed SharePresenter, while the object built is SharePresenterImpl. Injection sites
 * must therefore ask for SharePresenter.
 */
@Module
public class ShareModule {
    private final ShareActivity activity;
    private final String shareTitle;
    private final String shareUrl;

    public ShareModule(ShareActivity activity, String shareTitle, String shareUrl) {
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
    }

    @Provides
    @ActivityScope
    public SharePresenter provideSharePresenter() {
        // The title and URL are forwarded as given. Nothing here checks them for null.
        return new SharePresenterImpl(activity, shareTitle, shareUrl);
    }

}
