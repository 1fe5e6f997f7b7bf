/*
 * Requests the fragment makes: a list page by refresh flag and sync id, the banner and the tools.
 */
package com.selviro.brocast.module.news.newslist;

import com.selviro.brocast.module.base.Presenter;

public interface NewsListPresenter extends Presenter {

    void loadList(boolean refreshing, String syncId);

    void loadBanner();

    void loadTools();
}
