package com.selviro.brocast.module.mine.collect;

import com.selviro.brocast.adapter.entity.CollectItemWrapper;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

/**
 * showData replaces the first page, showMoreData appends a later one; onDeleteResult receives the
 * result of a cancel-mark request.
 */
public interface CollectView extends BaseView {

    void showData(List<CollectItemWrapper> data);

    void showMoreData(List<CollectItemWrapper> data);

    void showLoadAbnormal();

    void showNoMoreData();

    void onDeleteResult(Object o);
}
