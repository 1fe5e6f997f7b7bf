package com.selviro.brocast.module.news.article;

import com.selviro.brocast.module.base.Presenter;

/**
 * This type extends Presenter, and the activity's presenter provider is typed to it.
 */
public interface NewsArticleView extends Presenter{

    void showMessage(String msg);

    void showMessageWithCode(String msg, int code);

    void showNewsContent(String data,String coverImgUrl);

    void hideLoading();

    void showError(String errorMsg);
}
