package com.selviro.brocast.module.news.article;

import com.selviro.brocast.module.base.Presenter;

/**
 * This type extends Presenter, and the activity's presenter provider is typed to it.
 */
public interface NewsArticlePresenter extends Presenter{

    void praise();

    void follow(String userId, int state);

    void recordOperation(String title,String content);

    void loadRelatedArticles();

    void collect();
}
