package com.selviro.brocast.module.base;

/**
 * Extends Presenter, not BaseView, so implementers must also provide getMoreData and loadData.
 */
public interface SearchPresenter<T> extends Presenter {
    void search(boolean refresh, String keyword);
    void searchMore(String keyword);
}
