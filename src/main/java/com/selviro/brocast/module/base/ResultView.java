package com.selviro.brocast.module.base;

/**
 * Extends Presenter, not BaseView, so implementers must also provide start2 and loadData.
 */
public interface ResultView<T> extends Presenter {
    void showResult(boolean b, String info);
    void showMessage(String msg);
}
