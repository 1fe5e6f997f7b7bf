package com.selviro.brocast.module.mine.collect;

import com.selviro.brocast.module.base.Presenter;

/**
 * loadData loads the first page (or refreshes), getMoreData the next one.
 */
public interface CollectPresenter extends Presenter {

    /**
     * 取消收藏，mark_id 以逗号分隔
     */
    void deleteCollects(String markIds);

    /**
     * 列表已全部删除
     */
    void onAllItemsRemoved(Object o);
}
