package com.selviro.brocast.adapter.entity;

import com.selviro.brocast.api.bean.NewsItemInfo;
import com.liveBrocast.recycler.entity.SectionItem;

/**
 * Sectioned news row: either a header built from a string or a NewsItemInfo entry.
 */
public class NewsItem2 extends SectionItem<NewsItemInfo> {

    public NewsItem2(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NewsItem2(NewsItemInfo newsItemInfo) {
        super(newsItemInfo);
    }

}
