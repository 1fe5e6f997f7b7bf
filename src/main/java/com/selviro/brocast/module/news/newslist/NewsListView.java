/*
 * Callbacks the presenter uses to send results back: list items and load-more states from
 * LoadMoreView, plus banner sliders and tool entries.
 */
package com.selviro.brocast.module.news.newslist;

import com.selviro.brocast.adapter.entity.NewsItem;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.api.bean.ToolsDetailInfo;
import com.selviro.brocast.module.base.LoadMoreView;

import java.util.List;

public interface NewsListView extends LoadMoreView<List<NewsItem>> {

    void showSliders(List<SliderInfo> sliders);

    void showTools(List<ToolsDetailInfo> tools);

}
