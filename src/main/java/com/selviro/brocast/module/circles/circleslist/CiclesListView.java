/*
 * View contract for the circle list that adds an empty state and one callback for operation
 * replies, whose argument the implementer tells apart by runtime type.
 */
package com.selviro.brocast.module.circles.circleslist;

import com.selviro.brocast.adapter.entity.CiclesListItem;
import com.selviro.brocast.module.base.LoadMoreView;

import java.util.List;

public interface CiclesListView extends LoadMoreView<List<CiclesListItem>> {
    void showEmptyView();

    void onOperationResult(Object o);
}
