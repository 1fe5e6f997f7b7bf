/*
 * Declares a BaseView callback that opens one chosen news item.
 */
package com.selviro.brocast.module.news.search;

import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.module.base.BaseView;

public interface SearchItemListener extends BaseView {
    /**
     * 打开消息
     */
    void openNews(NewsInfo newsInfo);
}
