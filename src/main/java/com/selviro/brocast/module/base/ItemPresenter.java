/*
 * Presenter that saves single items or item lists and deletes single items.
 */
package com.selviro.brocast.module.base;

import java.util.List;

/**
 * description: 基础展示层 处理列表缓存
 */
public interface ItemPresenter<T> extends Presenter {

    void saveItem(T item);

    void saveItems(List<T> items);

    void deleteItem(T item);

}
