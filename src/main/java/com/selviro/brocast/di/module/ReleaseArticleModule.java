/*
 * Dagger module keeping one ReleaseArticleActivity and an article id, and turning them into a
 * presenter on each provide call.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticlePresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Binds RequestPresenter for the release-article screen and passes articleId through to the
 * presenter.
 */
@Module
public class ReleaseArticleModule {

    private final ReleaseArticleActivity activity;
    private final String articleId;

    public ReleaseArticleModule(ReleaseArticleActivity activity, String articleId) {
        this.activity = activity;
        this.articleId = articleId;
    }

    /**
     * Each call creates a new ReleaseArticlePresenterImpl; activity and articleId are fixed when
     * the module is built, so another article needs a new module.
     */
    @Provides
    @ActivityScope
    public RequestPresenter provideReleaseArticlePresenter() {
        return new ReleaseArticlePresenterImpl(activity,articleId);
    }

}
