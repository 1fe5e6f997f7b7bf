/*
 * Loading, empty, error and refresh-end states that BaseActivity and BaseFragment show, plus a
 * lifecycle transformer for Rx streams.
 */
package com.selviro.brocast.module.base;

import com.trello.rxlifecycle.LifecycleTransformer;

public interface BaseView {

  /**
   * Both implementations pass the first argument to EmptyLayout as the error code and the second
   * as a size.
   */
  void showErrorCode(int actionReq, int errorCode);
  /**
   * 展示空界面
   */
  void showEmpty(int reason);
  void showLoading();
  void hideLoading();
  void showNetworkError();
  void showError();
  <T> LifecycleTransformer<T> bindLifecycle();

  void stopRefreshing();
}
