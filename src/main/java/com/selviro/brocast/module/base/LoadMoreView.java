/*
 * View that shows or appends pages and reports abnormal or exhausted loading.
 */
package com.selviro.brocast.module.base;

public interface LoadMoreView<T> extends BaseView {

    void showItems(T items);

    void appendItems(T items);

    void showLoadAbnormal();

    void showNoMoreData();

}
