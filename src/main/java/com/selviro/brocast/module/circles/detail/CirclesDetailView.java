package com.selviro.brocast.module.circles.detail;

import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.module.base.LoadMoreView;

import java.util.List;

/**
 * The paged list view for circle comments.
 */
public interface CirclesDetailView extends LoadMoreView<List<CirclesDetailListInfo>> {
    /**
     * Gets every request() response as an Object. Implementers dispatch on its runtime type.
     */
    void showData(Object object);

    void showEmptyView();
}
