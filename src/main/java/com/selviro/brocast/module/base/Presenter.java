package com.selviro.brocast.module.base;

public interface Presenter {
  /**
   * Returns void here, while the base activity and fragment declare start2 as returning a layout
   * id.
   */
  void start2();

  /**
   * 刷新或者加载更多的数据
   */
  void loadData(boolean isRefresh);
}
