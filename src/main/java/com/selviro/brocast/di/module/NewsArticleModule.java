/*
 * Wires the article screen from a NewsArticleActivity, an article id and a lesson id. It provides
 * an activity-scoped ArticlePresenter that receives all three, and an unscoped
 * RelatedArticleMultiListAdapter exposed as BaseQuickAdapter.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.RelatedArticleMultiListAdapter;
import com.selviro.brocast.di.ActivityScope;
import com.selviro.brocast.module.news.article.ArticlePresenter;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.module.news.article.NewsArticlePresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsArticleModule {
    private final NewsArticleActivity activity;
    private final String articleId;
    private final String lessonId;

    public NewsArticleModule(NewsArticleActivity activity, String articleId, String lessonId) {
        this.lessonId = lessonId;
        this.articleId = articleId;
        this.activity = activity;
    }


    @Provides
    @ActivityScope
    public NewsArticlePresenter provideNewsArticlePresenter() {
        return new ArticlePresenter(activity, articleId, lessonId);
    }


    /**
     * No scope here, so each injection gets a new adapter. LessonDetailModule, LessonLiveModule
     * and NewsListModule also bind the BaseQuickAdapter type, so none of them may share this
     * module's component.
     */
    @Provides
    public BaseQuickAdapter provideRelatedArticleAdapter() {
        return new RelatedArticleMultiListAdapter(activity);
    }

}
