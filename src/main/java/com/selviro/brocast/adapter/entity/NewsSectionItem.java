/*
 * Builds either a header row with a title string or a content row carrying one NewsItemInfo, for a
 * sectioned list.
 */
package com.selviro.brocast.adapter.entity;

import com.selviro.brocast.api.bean.NewsItemInfo;
import com.liveBrocast.recycler.entity.SectionItem;

public class NewsSectionItem extends SectionItem<NewsItemInfo> {

    public NewsSectionItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NewsSectionItem(NewsItemInfo newsItemInfo) {
        super(newsItemInfo);
    }

}
