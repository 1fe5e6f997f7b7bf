package com.selviro.brocast.module.news.main;

import com.selviro.brocast.module.base.EventHost;

/**
 * 最新新闻
 */
public interface NewsMainPresenter extends EventHost {

    /**
     * The fragment calls this with the joined page titles, not a user id.
     */
    void loadUserInfo(String userId);

}
