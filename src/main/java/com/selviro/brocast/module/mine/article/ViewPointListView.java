package com.selviro.brocast.module.mine.article;

import com.selviro.brocast.adapter.entity.VideoListItem;
import com.selviro.brocast.module.base.ListView3;

import java.util.List;

public interface ViewPointListView extends ListView3<List<VideoListItem>> {
    /**
     * Removes the row saved at long-press time after a confirmed delete.
     */
    void removeDeletedItem();

    void showEmptyView();
}
