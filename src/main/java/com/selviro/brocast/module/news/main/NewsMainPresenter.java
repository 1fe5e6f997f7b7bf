package com.selviro.brocast.module.news.main;

import com.selviro.brocast.module.base.EventPresenter;

/**
 * 最新新闻
 */
public interface NewsMainPresenter extends EventPresenter {

    /**
     * Saves the followed types: the fragment passes the ids of its pages, joined.
     */
    void setTypeFollow(String typeIds);

}
