package com.selviro.brocast.module.base;

import java.util.List;

/**
 * Extends Presenter, so implementers must also provide getMoreData and loadData.
 */
public interface ListView2 <T>extends Presenter {

    /**
     * 显示列表
     */
    void showList(boolean isFistPage, List<T> arr);
}
