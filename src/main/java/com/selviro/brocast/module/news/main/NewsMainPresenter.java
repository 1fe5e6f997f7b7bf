package com.selviro.brocast.module.news.main;

import com.selviro.brocast.module.base.EventPresenter;

/**
 * 最新新闻
 */
public interface NewsMainPresenter extends EventPresenter {

    /**
     * The fragment calls this with the joined page titles, not a user id.
     */
    void loadUserInfo(String userId);

}
