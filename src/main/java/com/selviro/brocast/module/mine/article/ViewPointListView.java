/*
 * Callbacks the view-point list presenter uses to show pages, drop a deleted row, and show the
 * empty state.
 */
package com.selviro.brocast.module.mine.article;

import com.selviro.brocast.adapter.entity.VideoListItem;
import com.selviro.brocast.module.base.LoadMoreView;

import java.util.List;

public interface ViewPointListView extends LoadMoreView<List<VideoListItem>> {
    void removeDeletedItem();

    void showEmptyView();
}
